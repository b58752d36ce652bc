/*
 * Joins a category row to its moods through the category–mood junction table and turns the pair
 * into the shared Category model. Room loads the relation, then asExternalModel copies the
 * category columns and converts each linked meditation.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMeditationCrossRef
import com.jalnevia.mindpower.core.model.Category

/**
 * Room fills meditations with every MeditationEntity linked to this category in
 * category_meditation_table.
 */
data class CategoryWithMeditations(
    @Embedded
    val category: CategoryEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = CategoryMeditationCrossRef::class,
            parentColumn = "category_id",
            entityColumn = "meditation_id",
        ),
    )
    val meditations: List<MeditationEntity>,
)

/**
 * Only meditations is filled; moods, articles, books, keys and displayItems stay empty.
 * calibrationPriority adds three columns, so orderPriority 2, primaryPriority 5 and
 * secondaryPriority 1 give 8.
 */
fun CategoryWithMeditations.asExternalModel() = Category(
    id = category.id,
    image = category.image,
    name = category.name,
    description = category.description,
    meditations = this.meditations.map {
        /**
         * Each MeditationEntity is converted by its own asExternalModel, keeping the order Room
         * returned.
         */
        it.asExternalModel()
    },
    moods = listOf(),
    articles = listOf(),
    books = listOf(),
    keys = listOf(),
    displayItems = listOf(),
    language = category.language,
    ignoreUserSelection = category.ignoreUserSelection,

    orderPriority = category.orderPriority,
    calibrationPriority = category.orderPriority + category.primaryPriority + category.secondaryPriority
)
