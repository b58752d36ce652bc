/*
 * Room join table pairing moods with levels, one row per link. The primary key over both ids
 * blocks a duplicate pair, and deleting either parent row cascades to its links.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.LevelEntity
import com.jalnevia.mindpower.core.database.entities.MoodEntity

/**
 * Each foreign-key column is indexed so cascades and queries by either side avoid full scans.
 */
@Entity(
    tableName = "mood_level_table",
    primaryKeys = ["mood_id", "level_id"],
    foreignKeys = [
        ForeignKey(entity = MoodEntity::class, parentColumns = ["id"], childColumns = ["mood_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = LevelEntity::class, parentColumns = ["id"], childColumns = ["level_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("mood_id"), Index("level_id")],
)
data class MoodLevelCrossRef(
    @ColumnInfo(name = "mood_id") val moodId: Int,
    @ColumnInfo(name = "level_id") val levelId: Int,
)
