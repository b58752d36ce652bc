package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Key
import com.jalnevia.mindpower.core.model.KeyDetails

/**
 * Room does not order relation lists, so modules and lessons are sorted by id. Null text fields
 * become empty strings, a null feedbackCounter becomes 0, and level is always null here.
 */
fun KeyWithModulesAndLessons.asExternalModel(): KeyDetails {
    return KeyDetails(
        keyItem = Key(
            id = key.id,
            purpose = key.purpose,
            keyName = key.keyName.checkForNewLines(),
            image = key.image,
            videoId = key.videoId,
            type = key.type,
            shortDescription = key.shortDescription,
            counter = key.counter,
            level = null,
            totalLessons = key.totalLessons
        ),
        description = key.description ?: "",
        descriptionPageUrl = key.descriptionPageUrl ?: "",
        videoImagePreview = key.videoImagePreview ?: "",
        passed = key.passed,
        paymentPageUrl = key.paymentPageUrl,
        modules = modules.map { it.asExternalModel() }.sortedBy { it.id },
        moduleItems = lessons.map { it.asExternalModel() }.sortedBy { it.id },
        feedbackDescription = key.feedbackDescription ?: "",
        feedbackCounter = key.feedbackCounter ?: 0,
    )
}
