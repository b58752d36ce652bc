/*
 * Converts a mood loaded with its linked kind and level lists into the Mood model, copying the
 * mood columns and passing no audios.
 */
@file:JvmName("MoodWithKindAndLevelKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Mood

/**
 * Only the first kind and the first level are kept; an empty list gives null, so any extra links
 * are ignored.
 */
fun MoodWithKindAndLevel.asExternalModel(): Mood {
    return Mood(
        id = mood.id,
        name = mood.name,
        title = mood.title,
        description = mood.description,
        otherDescription = mood.otherDescription,
        coverImageUrl = mood.coverImageUrl,
        imageUrl = mood.imageUrl,
        kind = if (kinds.isEmpty()) null else kinds.first().asExternalModel(),
        level = if (levels.isEmpty()) null else levels.first().asExternalModel(),
        locked = mood.locked,
        language = mood.language,
        favorite = mood.favorite,
        saved = mood.saved,
        completed = mood.isCompleted,
        isNew = mood.isNew,
        updatedAt = mood.updatedAt.toLocalDateTime(),
        isFree = mood.isFree
    )
}
