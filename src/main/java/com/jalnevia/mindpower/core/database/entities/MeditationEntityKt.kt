package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Meditation

/**
 * updatedAt is stored as text and turned into a date-time here on every read. Kind and level are not
 * loaded here, so they are null.
 */
fun MeditationEntity.asExternalModel() = Meditation(
    id = id,
    name = name,
    title = title,
    description = description,
    otherDescription = otherDescription,
    coverImageUrl = coverImageUrl,
    imageUrl = imageUrl,
    language = language,
    kind = null,
    level = null,
    locked = locked,
    favorite = favorite,
    saved = isSaved,
    completed = isCompleted,
    isNew = isNew,
    updatedAt = updatedAt.toLocalDateTime(),
    isFree = isFree,
)

/**
 * Leaves out isSaved and isCompleted, and passes updatedAt on as the raw stored string.
 */
fun MeditationEntity.asEntityUpdate() = MeditationEntityUpdate(
    id = id,
    name = name,
    title = title,
    description = description,
    otherDescription = otherDescription,
    coverImageUrl = coverImageUrl,
    imageUrl = imageUrl,
    updatedAt = updatedAt,
    locked = locked,
    language = language,
    favorite = favorite,
    isNew = isNew,
    isFree = isFree,
)
