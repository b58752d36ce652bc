package app.di_v.simple_epub_reader.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book in the reader's library. [progression] holds the last read position as locator JSON.
 */
@Entity(tableName = "books")
data class BookEntity(
    @PrimaryKey
    val id: Long? = null,
    @ColumnInfo(name = "CREATION_DATE")
    val creation: Long? = null,
    val href: String? = null,
    val title: String? = null,
    val author: String? = null,
    val identifier: String? = null,
    val progression: String? = null,
    val type: String? = null,
)
