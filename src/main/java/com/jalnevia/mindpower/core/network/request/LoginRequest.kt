package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

/**
 * The unused one of email and phone is sent as "".
 */
data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("password") val password: String
)
