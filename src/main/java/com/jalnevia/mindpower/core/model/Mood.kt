/*
 * Immutable data class for one mood item: texts, images, an attached audio list, optional kind and
 * level, access and user-state flags, and an update timestamp. A companion factory builds a sample
 * instance.
 */
package com.jalnevia.mindpower.core.model

import java.time.LocalDateTime

/**
 * favorite, saved, completed and isNew default to false, so callers pass them only when they
 * differ.
 */
data class Mood(
    val id: Int,
    val name: String,
    val title: String,
    val description: String,
    val otherDescription: String,
    val coverImageUrl: String?,
    val imageUrl: String,
    val audios: List<Audio> = listOf(),
    val kind: Kind?,
    val level: Level?,
    val locked: Boolean,
    val language: String,
    val favorite: Boolean = false,
    val saved: Boolean = false,
    val completed: Boolean = false,
    val isNew: Boolean = false,
    val updatedAt: LocalDateTime,
    val isFree: Boolean,
) {
    companion object {
        /**
         * Builds a sample with no audios, through the default empty list. updatedAt comes from
         * LocalDateTime.now(), so two calls normally yield objects that are unequal under
         * data-class equality.
         */
        fun mock() = Mood(
            id = 0,
            name = "name",
            title = "title",
            description = "description 1",
            otherDescription = "description 2",
            coverImageUrl = "https://picsum.photos/200/200",
            imageUrl = "https://picsum.photos/1080/1920",
            kind = Kind.mock(),
            level = Level.mock(),
            locked = false,
            language = "en",
            favorite = false,
            saved = false,
            completed = false,
            isNew = false,
            updatedAt = LocalDateTime.now(),
            isFree = false
        )
    }
}
