/*
 * Describes one article as Gson reads it from a network response. Each property is tied to its
 * JSON key through @SerializedName, so the Kotlin names can stay camelCase while the payload uses
 * snake_case keys such as is_free or reading_time.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Category and level arrive as lists of integer ids, not nested objects. No value is converted
 * here, so readingTime stays a bare Int and updatedAt a raw String.
 */
data class ArticleModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("category")
    val category: List<Int>,
    @SerializedName("level")
    val level: List<Int>,
    @SerializedName("is_free")
    val isFree: Boolean,
    @SerializedName("locked")
    val locked: Boolean,
    @SerializedName("is_favorite")
    val isFavorite: Boolean,
    @SerializedName("consumed")
    val consumed: Boolean,
    @SerializedName("reading_time")
    val readingTime: Int,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("updated_at")
    val updatedAt: String
)
