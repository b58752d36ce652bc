package com.jalnevia.mindpower.core.database.entities

import android.net.Uri
import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Book
import java.util.Date
import java.util.UUID

/**
 * Maps to the domain model. Empty levels become null, not an empty list. addedDate is the time of
 * mapping, not a stored value. Progression 0.456 becomes 45, since toInt truncates.
 */
fun BookWithLevel.asExternalModel() = Book(
    bookId = book.id,
    bookCover = Uri.parse(book.cover),
    bookImage = Uri.parse(book.image),
    bookName = book.name,
    description = book.description,
    readingTime = book.readingTime,
    levels = if(levels.isEmpty()) null else levels.map(LevelEntity::asExternalModel),
    authors = book.authors,
    addedDate = Date(),
    isFavorite = book.isFavorite,
    isLocked = book.isLocked,
    downloadingId = if(book.workerId != null) UUID.fromString(book.workerId) else null,
    localFileUri = if(book.localFileUri != null) Uri.parse(book.localFileUri) else null,
    language = book.language,
    progression = if(book.progression != null) (book.progression * ONE_HUNDRED).toInt() else null,
    isNew = book.isNew,
    updatedAt = book.updatedAt.toLocalDateTime()
)

/**
 * Factor that turns stored progression into a whole-number percentage.
 */
private const val ONE_HUNDRED = 100
