/*
 * Join table linking categories and moods many to many, one row per pair.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.CategoryEntity
import com.jalnevia.mindpower.core.database.entities.MoodEntity

/**
 * One category-to-mood link; equality compares both ids together.
 */
@Entity(
    tableName = "category_mood_table",
    primaryKeys = ["category_id", "mood_id"],
    foreignKeys = [
        ForeignKey(entity = CategoryEntity::class, parentColumns = ["id"], childColumns = ["category_id"]),
        ForeignKey(entity = MoodEntity::class, parentColumns = ["id"], childColumns = ["mood_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("category_id"), Index("mood_id")],
)
/**
 * The composite key rejects a second row for the same pair. Deleting a mood removes its rows here,
 * while deleting a category that is still linked violates its foreign key. Both columns are
 * indexed for lookups from either side.
 */
data class CategoryMoodCrossRef(
    @ColumnInfo(name = "category_id") val categoryId: Int,
    @ColumnInfo(name = "mood_id") val moodId: Int,
)
