/*
 * Room join table linking meditations to kinds many-to-many. The composite key allows each pair
 * only once, and deleting either parent row cascades to its links here.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.KindEntity
import com.jalnevia.mindpower.core.database.entities.MeditationEntity

/**
 * Indexing each foreign-key column lets cascades and lookups from either side avoid full scans.
 */
@Entity(
    tableName = "meditation_kind_table",
    primaryKeys = ["meditation_id", "kind_id"],
    foreignKeys = [
        ForeignKey(entity = MeditationEntity::class, parentColumns = ["id"], childColumns = ["meditation_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = KindEntity::class, parentColumns = ["id"], childColumns = ["kind_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("meditation_id"), Index("kind_id")],
)
data class MeditationKindCrossRef(
    @ColumnInfo(name = "meditation_id") val meditationId: Int,
    @ColumnInfo(name = "kind_id") val kindId: Int
)
