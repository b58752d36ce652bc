/*
 * Sends the phone under phone_number; Gson omits the key when phone is null.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordByPhoneRequest(
    @SerializedName("phone_number") val phone: String?
)
