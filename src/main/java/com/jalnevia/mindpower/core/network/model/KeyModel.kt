/*
 * Holds a shorter record of one key as Gson parses it from JSON, with category and level lists
 * that the detailed record does not have.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "category" fills categories, and "level" fills level; each is parsed as a list of
 * nested objects.
 */
data class KeyModel(
    @SerializedName("id") val id: Int,
    @SerializedName("purpose") val purpose: String,
    @SerializedName("key_name") val keyName: String,
    @SerializedName("image") val image: String? = null,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("type") val type: String,
    @SerializedName("short_description") val shortDescription: String,
    @SerializedName("counter") val counter: Int,
    @SerializedName("category") val categories: List<KeysCategory>,
    @SerializedName("level") val level: List<LevelModel>,
    @SerializedName("total_lessons") val totalLessons: Int
)
