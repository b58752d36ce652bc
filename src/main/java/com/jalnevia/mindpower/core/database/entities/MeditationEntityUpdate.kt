package com.jalnevia.mindpower.core.database.entities

import androidx.room.PrimaryKey

/**
 * Has no isCompleted or isSaved field, unlike MeditationEntity; favorite and isFree default to
 * false when omitted.
 */
data class MeditationEntityUpdate(
    @PrimaryKey
    val id: Int,
    val name: String,
    val title: String,
    val description: String,
    val otherDescription: String,
    val coverImageUrl: String,
    val imageUrl: String,
    val updatedAt: String,
    val locked: Boolean,
    val language: String,
    val isNew: Boolean,
    val favorite: Boolean = false,
    val isFree: Boolean = false
)
