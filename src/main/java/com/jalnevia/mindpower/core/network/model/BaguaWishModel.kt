/*
 * Models a wish parsed by Gson together with its images, nested as ImageModel.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key number fills id, and images may be null.
 */
data class BaguaWishModel(
    @SerializedName("number")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("images")
    val images: List<ImageModel>?,
) {
    /**
     * The wish field is a plain Int.
     */
    data class ImageModel(
        @SerializedName("id")
        val id: Int,
        @SerializedName("file")
        val url: String,
        @SerializedName("wish")
        val wish: Int
    )
}
