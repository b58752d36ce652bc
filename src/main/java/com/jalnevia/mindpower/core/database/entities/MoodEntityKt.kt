package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Mood

/**
 * updatedAt is stored as text and parsed here. isFavorite is always false, whatever the stored
 * favorite flag holds.
 */
fun MoodEntity.asExternalModel() = Mood(
    id = id,
    name = name,
    title = title,
    description = description,
    otherDescription = otherDescription,
    coverImageUrl = coverImageUrl,
    iconUrl = imageUrl,
    kind = kind?.asExternalModel(),
    level = level?.asExternalModel(),
    locked = locked,
    language = language,
    favorite = favorite,
    saved = saved,
    isCompleted = isCompleted,
    isNew = isNew,
    updatedAt = updatedAt.toLocalDateTime(),
    isFavorite = false
)
