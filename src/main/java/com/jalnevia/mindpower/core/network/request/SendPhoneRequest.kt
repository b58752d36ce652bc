/*
 * Body with one phone_number key, built the same way as the phone reset request.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

data class SendPhoneRequest(
    @SerializedName("phone_number") val phone: String?
)
