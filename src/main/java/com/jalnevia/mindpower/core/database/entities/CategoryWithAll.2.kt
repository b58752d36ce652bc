package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.model.Meditation
import com.jalnevia.mindpower.core.model.Mood

/**
 * Meditations and moods come unlocked first. Among unlocked items, ones not marked new come first;
 * among locked items, new ones come first. Ties go newest updatedAt first. Affirmations are always
 * left empty here.
 */
fun CategoryWithAll.asExternalModel(): Category = Category(
    id = category.id,
    image = category.image,
    name = category.name,
    description = category.description,
    language = category.language,
    meditations = this.meditations.map{
        it.asExternalModel()
    }.sortedWith(compareBy<Meditation> { it.locked }
        .thenBy{ if(it.locked) !it.isNew else it.isNew }
        .thenByDescending { it.updatedAt }),
    moods = this.moods.map {
        it.asExternalModel()
    }.sortedWith(compareBy<Mood> { it.locked }
        .thenBy{ if(it.locked) !it.isNew else it.isNew }.thenByDescending { it.updatedAt }),
    keys = this.keys.map { it.asExternalModel() }.sortedByDescending { it.id },
    articles = this.articles.map { it.asExternalModel() }.sortedByDescending { it.updatedAt },
    books = this.books.map { it.asExternalModel() }.sortedByDescending { it.updatedAt },
    affirmations = listOf(),

    orderPriority = category.orderPriority,
    ignoreUserSelection = category.ignoreUserSelection,
    priority = category.orderPriority + category.primaryPriority + category.secondaryPriority,
    primaryPriority = category.primaryPriority,
    secondaryPriority = category.secondaryPriority,
)
