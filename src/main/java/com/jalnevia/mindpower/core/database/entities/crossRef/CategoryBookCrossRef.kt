/*
 * Join table linking categories and books many to many, one row per pair.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.BookEntity
import com.jalnevia.mindpower.core.database.entities.CategoryEntity

/**
 * One category-to-book link; equality compares both ids together.
 */
@Entity(
    tableName = "category_book_table",
    primaryKeys = ["category_id", "book_id"],
    foreignKeys = [
        ForeignKey(entity = CategoryEntity::class, parentColumns = ["id"], childColumns = ["category_id"]),
        ForeignKey(entity = BookEntity::class, parentColumns = ["id"], childColumns = ["book_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("category_id"), Index("book_id")],
)
/**
 * The composite key rejects a second row for the same pair. Deleting a book removes its rows here,
 * while deleting a category that is still linked violates its foreign key. Both columns are
 * indexed for lookups from either side.
 */
data class CategoryBookCrossRef(
    @ColumnInfo(name = "category_id") val categoryId: Int,
    @ColumnInfo(name = "book_id") val bookId: Int,
)
