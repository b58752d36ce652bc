/*
 * Phone verification body pairing phone_number with verification_code; clientCode defaults to 1
 * unless a caller passes another value.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

data class PhoneAndCodeRequest(
    @SerializedName("client_code")
    val clientCode: Int = 1,
    @SerializedName("phone_number")
    val phone: String,
    @SerializedName("verification_code")
    val code: String
)
