/*
 * Device token registration body; the token property goes out under the key registration_id.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

/**
 * Only token must be given; name and deviceId default to null, type to "android" and active to
 * true.
 */
data class CreateNotificationsRequest(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("registration_id")
    val token: String,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("type")
    val type: String = "android",
    @SerializedName("active")
    val active: Boolean = true
)
