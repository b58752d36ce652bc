/*
 * Room join table linking moods to kinds many-to-many. Each pair may appear only once under the
 * composite key, and deleting a mood or kind removes its links by cascade.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.KindEntity
import com.jalnevia.mindpower.core.database.entities.MoodEntity

/**
 * Both columns get their own index, serving cascade deletes and lookups from either side.
 */
@Entity(
    tableName = "mood_kind_table",
    primaryKeys = ["mood_id", "kind_id"],
    foreignKeys = [
        ForeignKey(entity = MoodEntity::class, parentColumns = ["id"], childColumns = ["mood_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = KindEntity::class, parentColumns = ["id"], childColumns = ["kind_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("mood_id"), Index("kind_id")],
)
data class MoodKindCrossRef(
    @ColumnInfo(name = "mood_id") val moodId: Int,
    @ColumnInfo(name = "kind_id") val kindId: Int
)
