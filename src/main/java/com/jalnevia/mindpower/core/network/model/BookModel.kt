package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * The "file" key (the EPUB) is read into fileUrl.
 */
data class BookModel(
    @SerializedName("id") val id: Int,
    @SerializedName("cover") val cover: String,
    @SerializedName("image") val image: String?,
    @SerializedName("author") val author: String,
    @SerializedName("reading_time") val readingTime: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("file") val fileUrl: String,
    @SerializedName("language") val language: String,
    @SerializedName("is_free") val isFree: Boolean,
    @SerializedName("locked") val locked: Boolean,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("consume") val consume: Boolean,
    @SerializedName("is_new") val isNew: Boolean,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("category") val category: List<Int>,
    @SerializedName("level") val level: List<Int>
)
