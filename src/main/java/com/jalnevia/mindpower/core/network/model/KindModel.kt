/*
 * Holds one kind's id, name and language string, each read by Gson from the JSON key of the same
 * name.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

data class KindModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("language") val language: String
)
