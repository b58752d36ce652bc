/*
 * Gson serializes this as the email sign-up body; all fields are nullable, and default Gson omits
 * null ones from the JSON.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

data class EmailRegistrationRequest(
    @SerializedName("first_name") val first_name: String?,
    @SerializedName("last_name") val last_name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("password") val password: String?
)
