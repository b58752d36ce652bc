/*
 * Joins meditations to audio many-to-many: each row of meditation_audio_table links one meditation
 * id to one AudioEntity id.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.AudioEntity
import com.jalnevia.mindpower.core.database.entities.MeditationEntity

/**
 * One meditation-to-audio link; equality compares both ids together.
 */
@Entity(
    tableName = "meditation_audio_table",
    primaryKeys = ["meditation_id", "audio_id"],
    foreignKeys = [
        ForeignKey(entity = MeditationEntity::class, parentColumns = ["id"], childColumns = ["meditation_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = AudioEntity::class, parentColumns = ["id"], childColumns = ["audio_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("meditation_id"), Index("audio_id")],
)
/**
 * Unlike lesson audio, this side refers to AudioEntity; the pair is the primary key, so it is
 * stored once, and deleting either parent row cascades to its links.
 */
data class MeditationAudioCrossRef(
    @ColumnInfo(name = "meditation_id") val meditationId: Int,
    @ColumnInfo(name = "audio_id") val audioId: Int,
)
