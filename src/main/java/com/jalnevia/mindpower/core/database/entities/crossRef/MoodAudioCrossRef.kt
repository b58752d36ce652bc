/*
 * Room join table connecting moods to audio entries many-to-many. The composite primary key stores
 * each pair once, and the cascading foreign keys drop a link when its mood or audio row is
 * deleted.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.AudioEntity
import com.jalnevia.mindpower.core.database.entities.MoodEntity

/**
 * Each id column is indexed so cascades and searches by either side avoid full scans.
 */
@Entity(
    tableName = "mood_audio_table",
    primaryKeys = ["mood_id", "audio_id"],
    foreignKeys = [
        ForeignKey(entity = MoodEntity::class, parentColumns = ["id"], childColumns = ["mood_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = AudioEntity::class, parentColumns = ["id"], childColumns = ["audio_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("mood_id"), Index("audio_id")],
)
data class MoodAudioCrossRef(
    @ColumnInfo(name = "mood_id") val moodId: Int,
    @ColumnInfo(name = "audio_id") val audioId: Int
)
