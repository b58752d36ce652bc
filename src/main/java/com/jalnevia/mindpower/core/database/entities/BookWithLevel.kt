package com.jalnevia.mindpower.core.database.entities

import android.net.Uri
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.database.entities.crossRef.BookLevelCrossRef
import com.jalnevia.mindpower.core.model.Book
import java.util.Date
import java.util.UUID

/**
 * levels holds every LevelEntity linked to this book in book_level_table.
 */
data class BookWithLevel(
    @Embedded val book: BookEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = BookLevelCrossRef::class,
            parentColumn = "book_id",
            entityColumn = "level_id",
        ),
    )
    val levels: List<LevelEntity>
)

/**
 * Maps to the domain model. Empty levels become null, not an empty list. modified is the time of
 * mapping, not a stored value. Progression 0.456 becomes 45, since toInt truncates.
 */
fun BookWithLevel.asExternalModel() = Book(
    id = book.id,
    cover = Uri.parse(book.cover),
    image = Uri.parse(book.image),
    name = book.name,
    description = book.description,
    readingTime = book.readingTime,
    levels = if(levels.isEmpty()) null else levels.map(LevelEntity::asExternalModel),
    authors = book.authors,
    modified = Date(),
    isFavorite = book.isFavorite,
    isLocked = book.isLocked,
    workerId = if(book.workerId != null) UUID.fromString(book.workerId) else null,
    localFile = if(book.localFileUri != null) Uri.parse(book.localFileUri) else null,
    language = book.language,
    progression = if(book.progression != null) (book.progression * ONE_HUNDRED).toInt() else null,
    isNew = book.isNew,
    updatedAt = book.updatedAt.toLocalDateTime()
)

/**
 * Factor that turns stored progression into a whole-number percentage.
 */
private const val ONE_HUNDRED = 100
