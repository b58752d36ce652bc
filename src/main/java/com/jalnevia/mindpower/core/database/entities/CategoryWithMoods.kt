/*
 * Joins a category row to its moods through the category–mood junction table and maps the result
 * to the shared Category model. Room fills the relation; asExternalModel copies category columns
 * and converts each mood.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMoodCrossRef
import com.jalnevia.mindpower.core.model.Category

/**
 * Room fills moods with every MoodEntity linked to this category in category_mood_table.
 */
data class CategoryWithMoods(
    @Embedded
    val category: CategoryEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = CategoryMoodCrossRef::class,
            parentColumn = "category_id",
            entityColumn = "mood_id",
        ),
    )
    val moods: List<MoodEntity>,
)

/**
 * Only moods is filled; meditations and the other lists stay empty. calibrationPriority is
 * orderPriority plus primaryPriority plus secondaryPriority, e.g. 3 + 0 + 4 = 7.
 */
fun CategoryWithMoods.asExternalModel() = Category(
    id = category.id,
    image = category.image,
    name = category.name,
    description = category.description,
    meditations = listOf(),
    moods = this.moods.map {
        /**
         * Each MoodEntity is converted by its own asExternalModel, in list order.
         */
        it.asExternalModel()
    },
    articles = listOf(),
    books = listOf(),
    keys = listOf(),
    displayItems = listOf(),
    language = category.language,
    orderPriority = category.orderPriority,
    ignoreUserSelection = category.ignoreUserSelection,
    calibrationPriority = category.orderPriority + category.primaryPriority + category.secondaryPriority
)
