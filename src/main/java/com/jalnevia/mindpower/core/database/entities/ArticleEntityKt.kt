package com.jalnevia.mindpower.core.database.entities

import android.net.Uri
import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Article
import java.util.Date

/**
 * Maps a stored row to Article. createdAt is not persisted, so it gets the current time on every
 * conversion. The updatedAt text is parsed by toLocalDateTime.
 */
fun ArticleEntity.asExternalModel(): Article {
    return Article(
        id = id,
        coverUrl = Uri.parse(cover),
        imageUrl = Uri.parse(this.cover),
        name = name,
        description = description,
        readingTime = readingTime,
        null,
        createdAt = Date(),
        isFavorite = isFavorite,
        locked = locked,
        language = language,
        isNew = isNew,
        updatedAt = updatedAt.toLocalDateTime(),
    )
}
