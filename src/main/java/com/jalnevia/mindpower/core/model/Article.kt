/*
 * Holds the display data for one article as an immutable value. A mock factory fills it with
 * random ids, flags and read time, fixed text and image URIs, and the current time for previews or
 * tests.
 */
package com.jalnevia.mindpower.core.model

import android.net.Uri
import java.time.LocalDateTime
import java.util.Date
import kotlin.random.Random

data class Article(
    val id: Int,
    val cover: Uri,
    val image: Uri,
    val name: String,
    val description: String,
    val readTime: Int,
    val level: List<Level>?,
    val modified: Date,
    val isFavorite: Boolean,
    val isLocked: Boolean,
    val language: String,
    val isNew: Boolean,
    val updatedAt: LocalDateTime,
) {

    companion object {
        /**
         * Each call gives a new id, readTime and favorite/locked flags, so two mocks are rarely
         * equal. Because Random.nextInt() spans every Int, readTime can come out zero or negative.
         */
        fun mock(): Article {
            return Article(
                id = Random.nextInt(),
                cover = Uri.parse("https://picsum.photos/200/200"),
                image = Uri.parse("https://picsum.photos/1200/1200"),
                name = "Article name",
                description = "description",
                readTime = Random.nextInt(),
                level = listOf(Level.mock()),
                modified = Date(System.currentTimeMillis()),
                isFavorite = Random.nextBoolean(),
                isLocked = Random.nextBoolean(),
                language = "en-Us",
                isNew = false,
                updatedAt = LocalDateTime.now(),
            )
        }
    }
}
