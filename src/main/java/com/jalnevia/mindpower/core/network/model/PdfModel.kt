/*
 * Gson fills one PDF resource, with its presentation string, description and author, from the
 * API's JSON.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

data class PdfModel(
    @SerializedName("id") val id: Int,
    @SerializedName("presentation") val presentation: String,
    @SerializedName("description") val description: String,
    @SerializedName("author") val author: String
)
