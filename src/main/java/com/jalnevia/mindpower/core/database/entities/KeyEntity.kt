/*
 * Stores the basic key row in key_table and maps it to the Key model. Escaped line breaks in the
 * name become real ones, and the level is left null here.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalnevia.mindpower.core.model.Key

@Entity(tableName = "key_table")
data class KeyEntity(
    @PrimaryKey val id: Int,
    val purpose: String,
    @ColumnInfo(name = "key_name")
    val keyName: String,
    val image: String?,
    @ColumnInfo(name = "video_id")
    val videoId: String,
    val type: String,
    @ColumnInfo(name = "short_description")
    val shortDescription: String,
    val counter: Int,
    @ColumnInfo(name = "total_lessons")
    val totalLessons: Int
)

/**
 * Each literal backslash followed by n becomes a newline character; a string without that pair
 * comes back unchanged.
 */
fun String.checkForNewLines(): String {
   return this.replace("\\n", "\n")
}

fun KeyEntity.asExternalModel(): Key {
    return Key(
        id = id,
        purpose = purpose,
        keyName = keyName.checkForNewLines(),
        image = image,
        videoId = videoId,
        type = type,
        shortDescription = shortDescription,
        counter = counter,
        level = null,
        totalLessons = totalLessons
    )
}
