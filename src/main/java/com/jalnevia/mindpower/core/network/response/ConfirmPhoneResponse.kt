package com.jalnevia.mindpower.core.network.response

import com.google.gson.annotations.SerializedName

/**
 * phoneId is passed on to the phone registration.
 */
data class ConfirmPhoneResponse(
    @SerializedName("phone_id") val phoneId: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("detail") val detail: String?
)
