package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

/**
 * phoneId is the id the phone confirmation returned.
 */
data class PhoneRegistrationRequest(
    @SerializedName("first_name") val first_name: String?,
    @SerializedName("last_name") val last_name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("phone_id") val phoneId: Int
)
