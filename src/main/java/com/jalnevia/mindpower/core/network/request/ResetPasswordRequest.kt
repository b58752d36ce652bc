/*
 * Body carrying only the email; Gson omits the key when email is null.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("email") val email: String?
)
