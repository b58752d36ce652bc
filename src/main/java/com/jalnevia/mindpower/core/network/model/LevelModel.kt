/*
 * Gson fills one level, with its name and language, from the API's JSON.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

data class LevelModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("language") val language: String
)
