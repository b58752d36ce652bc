/*
 * Turns a meditation loaded with its linked kinds and levels into the domain Meditation, keeping
 * at most one kind and one level.
 */
@file:JvmName("MeditationWithKindAndLevelKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Meditation

/**
 * Only the first row of each list is kept, in the order Room returned them, and an empty list
 * gives null; audios is not passed, so Meditation's default applies.
 */
fun MeditationWithKindAndLevel.asExternalModel() = Meditation(
    id = meditation.id,
    name = meditation.name,
    title = meditation.title,
    description = meditation.description,
    otherDescription = meditation.otherDescription,
    coverImageUrl = meditation.coverImageUrl,
    imageUrl = meditation.imageUrl,
    kind = if (kinds.isEmpty()) null else kinds.first().asExternalModel(),
    level = if (levels.isEmpty()) null else levels.first().asExternalModel(),
    language = meditation.language,
    locked = meditation.locked,
    favorite = meditation.favorite,
    isFree = meditation.isFree,
    completed = meditation.isCompleted,
    isNew = meditation.isNew,
    saved = meditation.isSaved,
    updatedAt = meditation.updatedAt.toLocalDateTime()
)
