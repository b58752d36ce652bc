/*
 * Gson fills one reminder activity from the API's JSON; unlike ModuleModel's integer key, key here
 * is a string.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

data class ReminderActivitiesModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("key") val key: String,
    @SerializedName("language") val language: String
)
