@file:JvmName("ArticleWithLevelKt")

package com.jalnevia.mindpower.core.database.entities

import android.net.Uri
import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Article
import java.util.Date

/**
 * An empty levels list becomes null rather than an empty list. modified is set to the time of
 * mapping and is not read from the entity.
 */
fun ArticleWithLevel.asExternalModel(): Article {
    return Article(
        id = article.id,
        cover = Uri.parse(article.cover),
        image = Uri.parse(article.image),
        name = article.name,
        description = article.description,
        readTime = article.readingTime,
        level = if (levels.isEmpty()) null else levels.map { it.asExternalModel() },
        modified = Date(),
        isFavorite = article.isFavorite,
        isNew = article.isNew,
        isLocked = article.locked,
        language =article.language,
        updatedAt = article.updatedAt.toLocalDateTime()
    )
}
