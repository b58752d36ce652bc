package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Key
import com.jalnevia.mindpower.core.model.KeyDetails
import com.jalnevia.mindpower.core.model.Level

data class KeyDetailsEntity(
    val id: Int,
    val purpose: String,
    val keyName: String,
    val image: String?,
    val videoId: String,
    val type: String,
    val description: String? = null,
    val shortDescription: String,
    val counter: Int,
    val passed: String,
    val descriptionPageUrl: String? = null,
    val paymentPageUrl: String?,
    val feedbackDescription: String?,
    val feedbackCounter: Int?,
    val videoImagePreview: String? = null,
    val totalLessons: Int
)

fun KeyDetailsEntity.asExternalModel(): KeyDetails {
    /**
     * KeyDetailsEntity has no level columns, so the level is always Level.mock() rather than
     * stored data.
     */
    val key = Key(
        id = id,
        purpose = purpose,
        keyName = keyName.checkForNewLines(),
        image = image,
        videoId = videoId,
        type = type,
        shortDescription = shortDescription,
        counter = counter,
        level = Level.mock(),
        totalLessons = totalLessons
    )
    /**
     * Null description, descriptionPageUrl and videoImagePreview become empty strings.
     * paymentPageUrl and the feedback fields stay nullable.
     */
    return KeyDetails(
        key = key,
        passed = passed,
        description = description ?: "",
        descriptionPageUrl = descriptionPageUrl ?: "",
        paymentPageUrl = paymentPageUrl,
        feedbackDescription = feedbackDescription,
        feedbackCounter = feedbackCounter,
        videoImagePreview = videoImagePreview ?: ""
    )
}
