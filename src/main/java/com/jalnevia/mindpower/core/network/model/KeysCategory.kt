/*
 * Maps JSON id and name onto categoryId and categoryName for one key category.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

data class KeysCategory(
    @SerializedName("id") val categoryId: Int,
    @SerializedName("name") val categoryName: String
)
