@file:JvmName("CategoryEntityKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Category

/**
 * Content lists are always empty here; CategoryWithAll carries them. orderPriority keeps the
 * raw base. calibrationPriority is base plus both priorities, e.g. 10 + 2 + 1 = 13.
 */
fun CategoryEntity.asExternalModel() = Category(
    id = id,
    image = image,
    name = name,
    description = description,
    language = language,
    meditations = emptyList(),
    moods = emptyList(),
    keys = emptyList(),
    books = emptyList(),
    articles = emptyList(),
    displayItems = emptyList(),
    calibrationPriority = orderPriority.plus(primaryPriority).plus(secondaryPriority),
    ignoreUserSelection = ignoreUserSelection,
    orderPriority = orderPriority,
    primaryPriority = primaryPriority,
    secondaryPriority = secondaryPriority
)

/**
 * Drops ignoreUserSelection and both priority fields.
 */
fun CategoryEntity.asEntityUpdate() = CategoryEntityUpdate(
    id = id,
    image = image,
    name = name,
    description = description,
    language = language,
    orderPriority = orderPriority
)
