/*
 * Room join table pairing meditations with levels, one row per link. The primary key on both ids
 * rejects a repeated pair, and removing a meditation or level deletes its rows through the
 * cascading foreign keys.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.LevelEntity
import com.jalnevia.mindpower.core.database.entities.MeditationEntity

/**
 * Each id column has its own index, so cascade deletes and queries by either side avoid full
 * scans.
 */
@Entity(
    tableName = "meditation_level_table",
    primaryKeys = ["meditation_id", "level_id"],
    foreignKeys = [
        ForeignKey(entity = MeditationEntity::class, parentColumns = ["id"], childColumns = ["meditation_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = LevelEntity::class, parentColumns = ["id"], childColumns = ["level_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("meditation_id"), Index("level_id")],
)
data class MeditationLevelCrossRef(
    @ColumnInfo(name = "meditation_id") val meditationId: Int,
    @ColumnInfo(name = "level_id") val levelId: Int,
)
