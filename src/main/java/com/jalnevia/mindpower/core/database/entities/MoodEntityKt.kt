package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Mood

/**
 * updatedAt is stored as text and parsed here. The stored favorite flag is carried over.
 */
fun MoodEntity.asExternalModel() = Mood(
    id = id,
    name = name,
    title = title,
    description = description,
    otherDescription = otherDescription,
    coverImageUrl = coverImageUrl,
    imageUrl = imageUrl,
    kind = kind?.asExternalModel(),
    level = level?.asExternalModel(),
    locked = locked,
    language = language,
    favorite = favorite,
    saved = saved,
    completed = isCompleted,
    isNew = isNew,
    updatedAt = updatedAt.toLocalDateTime(),
    isFree = isFree
)
