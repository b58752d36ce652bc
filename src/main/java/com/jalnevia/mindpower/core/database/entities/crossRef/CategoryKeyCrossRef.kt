/*
 * Join table linking categories and keys many to many, one row per pair.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.CategoryEntity
import com.jalnevia.mindpower.core.database.entities.KeyEntity

/**
 * One category-to-key link; equality compares both ids together.
 */
@Entity(
    tableName = "category_key_table",
    primaryKeys = ["category_id", "key_id"],
    foreignKeys = [
        ForeignKey(entity = CategoryEntity::class, parentColumns = ["id"], childColumns = ["category_id"]),
        ForeignKey(entity = KeyEntity::class, parentColumns = ["id"], childColumns = ["key_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("category_id"), Index("key_id")],
)
/**
 * The composite key rejects a second row for the same pair. Deleting a key removes its rows here,
 * while deleting a category that is still linked violates its foreign key. Both columns are
 * indexed for lookups from either side.
 */
data class CategoryKeyCrossRef(
    @ColumnInfo(name = "category_id") val categoryId: Int,
    @ColumnInfo(name = "key_id") val keyId: Int,
)
