/*
 * Reminder body of time, day, key and language, all required with no defaults; time stays a plain
 * string.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

data class CreateReminderRequest(
    @SerializedName("time")
    val time: String,
    @SerializedName("day")
    val day: Int,
    @SerializedName("key")
    val key: String,
    @SerializedName("language")
    val language: String,
)
