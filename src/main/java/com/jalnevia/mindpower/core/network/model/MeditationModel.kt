package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * cover may be null; the mapper then falls back to image.
 */
data class MeditationModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("description_short") val descriptionShort: String,
    @SerializedName("cover") val cover: String?,
    @SerializedName("image") val image: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("locked") val locked: Boolean,
    @SerializedName("language") val language: String,
    @SerializedName("is_free") val isFree: Boolean,
    @SerializedName("is_new") val isNew: Boolean,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("category") val categories: List<Int>,
    @SerializedName("kind") val kind: List<Int>,
    @SerializedName("level") val level: List<Int>
)
