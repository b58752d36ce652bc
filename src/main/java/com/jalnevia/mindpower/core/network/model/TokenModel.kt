package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the token refresh; both tokens rotate, so both are stored.
 */
data class TokenModel(
    @SerializedName("access") val accessToken: String,
    @SerializedName("refresh") val refreshToken: String
)
