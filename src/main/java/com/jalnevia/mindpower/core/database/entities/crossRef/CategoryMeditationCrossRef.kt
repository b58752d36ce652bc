/*
 * Join table linking categories and meditations many to many, one row per pair.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.CategoryEntity
import com.jalnevia.mindpower.core.database.entities.MeditationEntity

/**
 * One category-to-meditation link; equality compares both ids together.
 */
@Entity(
    tableName = "category_meditation_table",
    primaryKeys = ["category_id", "meditation_id"],
    foreignKeys = [
        ForeignKey(entity = CategoryEntity::class, parentColumns = ["id"], childColumns = ["category_id"]),
        ForeignKey(entity = MeditationEntity::class, parentColumns = ["id"], childColumns = ["meditation_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("category_id"), Index("meditation_id")],
)
/**
 * The composite key rejects a second row for the same pair. Deleting a meditation removes its rows
 * here, while deleting a category that is still linked violates its foreign key. Both columns are
 * indexed for lookups from either side.
 */
data class CategoryMeditationCrossRef(
    @ColumnInfo(name = "category_id") val categoryId: Int,
    @ColumnInfo(name = "meditation_id") val meditationId: Int,
)
