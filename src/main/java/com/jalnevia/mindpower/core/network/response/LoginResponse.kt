/*
 * Gson fills the login reply: access and refresh tokens plus a nested UserModel, each null when
 * its key is absent.
 */
package com.jalnevia.mindpower.core.network.response

import com.jalnevia.mindpower.core.network.model.UserModel
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("user") val user: UserModel?
)
