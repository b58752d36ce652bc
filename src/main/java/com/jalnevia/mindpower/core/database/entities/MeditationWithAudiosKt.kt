/*
 * Turns a meditation loaded with its linked audios into the domain Meditation, copying the entity
 * fields and parsing updatedAt through toLocalDateTime.
 */
@file:JvmName("MeditationWithAudiosKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Meditation

/**
 * Audios are ordered by sort ascending, so sorts 3, 1, 2 become 1, 2, 3; kind and level stay null
 * because this relation loads neither.
 */
fun MeditationWithAudios.asExternalModel() = Meditation(
    id = meditation.id,
    name = meditation.name,
    title = meditation.title,
    description = meditation.description,
    otherDescription = meditation.otherDescription,
    coverImageUrl = meditation.coverImageUrl,
    imageUrl = meditation.imageUrl,
    audios = audios.map { it.asExternalModel() }.sortedBy { it.sort },
    kind = null,
    level = null,
    language = meditation.language,
    locked = meditation.locked,
    favorite = meditation.favorite,
    isFree = meditation.isFree,
    completed = meditation.isCompleted,
    isNew = meditation.isNew,
    saved = meditation.isSaved,
    updatedAt = meditation.updatedAt.toLocalDateTime()
)
