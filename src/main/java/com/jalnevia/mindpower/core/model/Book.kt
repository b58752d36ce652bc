/*
 * Holds one book's details and per-user state, such as lock, favorite, progression and local file,
 * as an immutable value, with a factory for randomized sample instances.
 */
package com.jalnevia.mindpower.core.model

import android.net.Uri
import java.time.LocalDateTime
import java.util.Date
import java.util.UUID
import kotlin.random.Random

/**
 * As a data class, equality compares every field, including both timestamps, so two otherwise
 * identical books differ when modified or updatedAt differ.
 */
data class Book(
    val id: Int,
    val cover: Uri,
    val image: Uri,
    val name: String,
    val description: String,
    val readingTime: Int,
    val levels: List<Level>?,
    val authors: String?,
    val modified: Date,
    val isLocked: Boolean,
    val isFavorite: Boolean,
    val language: String,
    val progression: Int?,
    val workerId: UUID?,
    val localFile: Uri?,
    val isNew: Boolean,
    val updatedAt: LocalDateTime,
) {

    companion object {
        /**
         * Each call draws a fresh random id, readingTime, lock and favorite flags, and authors may
         * be null, so two mocks are almost never equal.
         */
        fun mock() = Book(
            id = Random.nextInt(),
            cover = Uri.parse("https://picsum.photos/200/200"),
            image =  Uri.parse("https://picsum.photos/1200/1200"),
            name = "Book name",
            description = "description",
            readingTime = Random.nextInt(),
            levels = listOf(Level.mock()),
            authors = if (Random.nextBoolean()) "authors" else null,
            modified = Date(),
            isLocked = Random.nextBoolean(),
            isFavorite = Random.nextBoolean(),
            language = "en-Us",
            progression = 20,
            workerId = UUID.randomUUID(),
            localFile = null,
            isNew = false,
            updatedAt = LocalDateTime.now()
        )
    }

}
