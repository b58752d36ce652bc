@file:JvmName("ArticleWithLevelKt")

package com.jalnevia.mindpower.core.database.entities

import android.net.Uri
import com.jalnevia.mindpower.core.common.utils.toLocalDateTime
import com.jalnevia.mindpower.core.model.Article
import java.util.Date

/**
 * An empty levels list becomes null rather than an empty list. createdAt is set to the time of
 * mapping and is not read from the entity.
 */
fun ArticleWithLevel.asExternalModel(): Article {
    return Article(
        id = article.id,
        cover = Uri.parse(article.cover),
        image = Uri.parse(article.image),
        name = article.name,
        description = article.description,
        readingTime = article.readingTime,
        levels = if (levels.isEmpty()) null else levels.map { it.asExternalModel() },
        createdAt = Date(),
        favorite = article.isFavorite,
        isNew = article.isNew,
        locked = article.locked,
        language =article.language,
        updatedAt = article.updatedAt.toLocalDateTime()
    )
}
