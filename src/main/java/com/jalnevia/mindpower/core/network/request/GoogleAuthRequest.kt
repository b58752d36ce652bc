/*
 * Google sign-in body where token maps to access_token, tokenId to id_token and code to code, all
 * required.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

data class GoogleAuthRequest(
    @SerializedName("access_token")
    val token: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("id_token")
    val tokenId: String
)
