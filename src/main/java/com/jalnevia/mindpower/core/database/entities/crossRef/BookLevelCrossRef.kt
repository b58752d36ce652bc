/*
 * Join table linking books and levels many to many, one row per pair.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.BookEntity
import com.jalnevia.mindpower.core.database.entities.LevelEntity

/**
 * One book-to-level link; equality compares both ids together.
 */
@Entity(
    tableName = "book_level_table",
    primaryKeys = ["book_id", "level_id"],
    foreignKeys = [
        ForeignKey(entity = BookEntity::class, parentColumns = ["id"], childColumns = ["book_id"]),
        ForeignKey(entity = LevelEntity::class, parentColumns = ["id"], childColumns = ["level_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("book_id"), Index("level_id")],
)
/**
 * The composite key rejects a second row for the same pair. Deleting a level removes its rows
 * here, while deleting a book that is still linked violates its foreign key. Both columns are
 * indexed for lookups from either side.
 */
data class BookLevelCrossRef(
    @ColumnInfo(name = "book_id") val bookId: Int,
    @ColumnInfo(name = "level_id") val levelId: Int,
)
