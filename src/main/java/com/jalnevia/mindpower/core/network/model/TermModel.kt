/*
 * Gson fills one term; term_name and term_description map to camelCase fields, and module_item is
 * an integer.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

data class TermModel(
    @SerializedName("id") val id: Int,
    @SerializedName("term_name") val termName: String,
    @SerializedName("term_description") val termDescription: String,
    @SerializedName("module_item") val moduleItem: Int
)
