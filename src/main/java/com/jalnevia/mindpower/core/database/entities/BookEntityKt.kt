/*
 * Converts a stored BookEntity row into the domain Book, parsing its stored strings into Uri, UUID
 * and date values.
 */
@file:JvmName("BookEntityKt")

package com.jalnevia.mindpower.core.database.entities

import android.net.Uri
import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Book
import java.util.Date
import java.util.UUID

/**
 * Arguments are positional, so they must follow Book's parameter order. Levels are always null
 * here. Progression 0.999 becomes 99 because toInt truncates.
 */
fun BookEntity.asExternalModel() = Book(
    id,
    Uri.parse(cover),
    Uri.parse(image),
    name,
    description,
    readingTime,
    null,
    authors,
    Date(),
    isLocked,
    isFavorite,
    language,
    progression?.times(ONE_HUNDRED)?.toInt(),
    workerId?.let { UUID.fromString(it) },
    localFileUri?.let { Uri.parse(it) },
    isNew,
    updatedAt.toLocalDateTime()
)

/**
 * Scales progression before truncation.
 */
private const val ONE_HUNDRED = 100
