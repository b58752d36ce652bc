package com.jalnevia.mindpower.core.database.entities

import android.net.Uri
import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Article
import java.util.Date

/**
 * Maps a stored row to Article. modified is not persisted, so it gets the current time on every
 * conversion. The updatedAt text is parsed by toLocalDateTime.
 */
fun ArticleEntity.asExternalModel(): Article {
    return Article(
        id = id,
        cover = Uri.parse(cover),
        image = Uri.parse(image),
        name = name,
        description = description,
        readTime = readingTime,
        level = null,
        modified = Date(),
        isFavorite = isFavorite,
        isLocked = locked,
        language = language,
        isNew = isNew,
        updatedAt = updatedAt.toLocalDateTime(),
    )
}
