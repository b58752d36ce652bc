/*
 * Maps a stored key-details row to the app's KeyDetails model. The row's key fields build a Key,
 * and the remaining fields wrap that Key in KeyDetails. Null description, page URL and video
 * preview text become empty strings, while the payment URL and feedback fields stay nullable.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalnevia.mindpower.core.model.Key
import com.jalnevia.mindpower.core.model.KeyDetails
import com.jalnevia.mindpower.core.model.Level

/**
 * A key with its details page (key_details_table), written by fetchKey.
 */
@Entity(tableName = "key_details_table")
data class KeyDetailsEntity(
    @PrimaryKey
    val id: Int,
    val purpose: String,
    @ColumnInfo(name = "key_name")
    val keyName: String,
    val image: String?,
    @ColumnInfo(name = "video_id")
    val videoId: String,
    val type: String,
    val description: String? = null,
    @ColumnInfo(name = "short_description")
    val shortDescription: String,
    val counter: Int,
    val passed: String,
    @ColumnInfo(name = "page_description")
    val descriptionPageUrl: String? = null,
    @ColumnInfo(name = "payment_page")
    val paymentPageUrl: String?,
    @ColumnInfo(name = "feedback_description")
    val feedbackDescription: String?,
    @ColumnInfo(name = "feedback_counter")
    val feedbackCounter: Int?,
    @ColumnInfo(name = "video_image_preview")
    val videoImagePreview: String? = null,
    @ColumnInfo(name = "total_lessons")
    val totalLessons: Int
)

/**
 * The row is split into a Key plus page details; the Key part mirrors KeyEntity.asExternalModel
 * except for the level.
 */
fun KeyDetailsEntity.asExternalModel(): KeyDetails {
    /**
     * This table has no level column, so level comes from Level.mock(); keyName goes through
     * checkForNewLines like the other Key mappers.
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
     * Null description, descriptionPageUrl and videoImagePreview become "" so callers get non-null
     * text; paymentPageUrl, feedbackDescription and feedbackCounter pass through as null.
     */
    return KeyDetails(
        keyItem = key,
        passed = passed,
        description = description ?: "",
        descriptionPageUrl = descriptionPageUrl ?: "",
        paymentPageUrl = paymentPageUrl,
        feedbackDescription = feedbackDescription,
        feedbackCounter = feedbackCounter,
        videoImagePreview = videoImagePreview ?: ""
    )
}
