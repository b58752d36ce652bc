/*
 * Converts a mood row loaded with its junction-linked audios into the Mood model, mapping each
 * audio, the optional kind and level, and the stored update time through their own converters.
 */
@file:JvmName("MoodWithAudiosKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Mood

/**
 * Audios are sorted by their sort value after mapping, so the order Room returns them in does not
 * matter.
 */
fun MoodWithAudios.asExternalModel(): Mood {
    return Mood(
        id = mood.id,
        name = mood.name,
        title = mood.title,
        description = mood.description,
        otherDescription = mood.otherDescription,
        coverImageUrl = mood.coverImageUrl,
        imageUrl = mood.imageUrl,
        audios = audios.map { it.asExternalModel() }.sortedBy { it.sort },
        kind = mood.kind?.asExternalModel(),
        level = mood.level?.asExternalModel(),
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
