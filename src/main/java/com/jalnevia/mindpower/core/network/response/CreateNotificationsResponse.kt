/*
 * Gson fills this reply's device record fields; all are nullable, so a key missing from the JSON
 * stays null rather than failing.
 */
package com.jalnevia.mindpower.core.network.response

import com.google.gson.annotations.SerializedName

data class CreateNotificationsResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("registration_id") val registrationId: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("active") val active: Boolean?,
    @SerializedName("date_created") val dateCreated: String?
)
