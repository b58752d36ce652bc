/*
 * Join table linking keys and levels many to many, one row per pair.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.KeyEntity
import com.jalnevia.mindpower.core.database.entities.LevelEntity

/**
 * One key-to-level link; equality compares both ids together.
 */
@Entity(
    tableName = "key_level_table",
    primaryKeys = ["key_id", "level_id"],
    foreignKeys = [
        ForeignKey(entity = KeyEntity::class, parentColumns = ["id"], childColumns = ["key_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = LevelEntity::class, parentColumns = ["id"], childColumns = ["level_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("key_id"), Index("level_id")],
)
/**
 * The composite key rejects a second row for the same pair. Both foreign keys cascade, so deleting
 * either a key or a level removes its rows here. Both columns are indexed for lookups from either
 * side.
 */
data class KeyLevelCrossRef(
    @ColumnInfo(name = "key_id") val keyId: Int,
    @ColumnInfo(name = "level_id") val levelId: Int,
)
