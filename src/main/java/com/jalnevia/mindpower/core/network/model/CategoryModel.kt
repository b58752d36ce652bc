/*
 * Carries one category as Gson reads it from the API; order_priority and ignore_user_selection map
 * to camelCase fields through @SerializedName.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

data class CategoryModel(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("language") val language: String,
    @SerializedName("order_priority") val orderPriority: Int,
    @SerializedName("ignore_user_selection") val ignoreUserSelection: Boolean
)
