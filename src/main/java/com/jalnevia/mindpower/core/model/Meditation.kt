/*
 * Holds one meditation entry as an immutable value, and a companion function builds a fixed sample
 * instance.
 */
package com.jalnevia.mindpower.core.model

import java.time.LocalDateTime

/**
 * Audios default to an empty list, duration defaults to 0, and favorite, saved and completed
 * default to false, so callers may omit them; kind and level may be null.
 */
data class Meditation(
    val id: Int,
    val name: String,
    val title: String,
    val description: String,
    val otherDescription: String,
    val coverImageUrl: String,
    val imageUrl: String,
    val audios: List<Audio> = emptyList(),
    val duration: Int = 0,
    val kind: Kind?,
    val level: Level?,
    val language: String,
    val locked: Boolean,
    val favorite: Boolean = false,
    val saved: Boolean = false,
    val completed: Boolean = false,
    val isFree: Boolean,
    val isNew: Boolean,
    val updatedAt: LocalDateTime,
) {
    companion object {
        /**
         * Reads the current clock for updatedAt, so two calls give instances that compare unequal.
         */
        fun mock() = Meditation(
            id = 0,
            name = "name",
            title = "title",
            description = "description 1",
            otherDescription = "description 2",
            coverImageUrl = "https://picsum.photos/200/200",
            imageUrl = "https://picsum.photos/1080/1920",
            duration = 78,
            kind = Kind.mock(),
            level = Level.mock(),
            language = "en",
            locked = false,
            isFree = false,
            isNew = false,
            updatedAt = LocalDateTime.now()
        )
    }
}
