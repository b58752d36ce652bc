package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * time is "H:mm"; day counts from Monday (0) to Sunday (6).
 */
data class ReminderModel(
    @SerializedName("id") val id: Int,
    @SerializedName("activity") val activity: String,
    @SerializedName("description") val description: String,
    @SerializedName("time") val time: String,
    @SerializedName("day") val day: Int
)
