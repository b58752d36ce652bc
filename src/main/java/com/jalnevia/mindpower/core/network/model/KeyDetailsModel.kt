/*
 * Holds the detailed record of one key as Gson parses it from JSON. Each property is bound by
 * @SerializedName to a JSON key, and that key often differs from the Kotlin property name.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Changing a SerializedName string changes which JSON field fills a property, while renaming only
 * the Kotlin property leaves parsing intact. For example, "questionnaire_url" fills
 * paymentPageUrl.
 */
data class KeyDetailsModel(
    @SerializedName("id") val id: Int,
    @SerializedName("purpose") val purpose: String,
    @SerializedName("key_name") val keyName: String,
    @SerializedName("image") val image: String? = null,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String,
    @SerializedName("short_description") val shortDescription: String,
    @SerializedName("counter") val counter: Int,
    @SerializedName("passed_the_course") val passed: String,
    @SerializedName("questionnaire_url") val paymentPageUrl: String,
    @SerializedName("modules") val modules: List<ModuleModel>? = null,
    @SerializedName("module_items") val moduleItems: List<LessonModel>? = null,
    @SerializedName("feedback_description") val feedbackDescription: String,
    @SerializedName("feedback_counter") val feedbackCounter: Int,
    @SerializedName("video_image_preview") val videoImagePreview: String,
    @SerializedName("page_description") val descriptionPageUrl: String,
    @SerializedName("total_lessons") val totalLessons: Int
)
