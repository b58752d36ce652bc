/*
 * Reads a category row together with its meditations, moods, keys, articles and books, then turns
 * the result into the Category model. Room fills the embedded CategoryEntity from the row and each
 * list through its link table: the category's id is matched to the link's category_id, and the
 * link's item column to the item table's id. asExternalModel maps every list to model objects and
 * sorts each one. calibrationPriority is the same three-way sum the plain entity mapping uses, so
 * orderPriority 5, primaryPriority 0 and secondaryPriority 3 give 8 in both.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryArticleCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryBookCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryKeyCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMeditationCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMoodCrossRef
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.model.Meditation
import com.jalnevia.mindpower.core.model.Mood

/**
 * A category with its content, each list read through its category link table.
 */
data class CategoryWithAll(
    @Embedded
    val category: CategoryEntity,

    @Relation(
        entity = MeditationEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = CategoryMeditationCrossRef::class,
            parentColumn = "category_id",
            entityColumn = "meditation_id",
        ),
    )
    val meditations: List<MeditationWithKindAndLevel>,

    @Relation(
        entity = MoodEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = CategoryMoodCrossRef::class,
            parentColumn = "category_id",
            entityColumn = "mood_id",
        ),
    )
    val moods: List<MoodWithKindAndLevel>,

    @Relation(
        entity = KeyEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = CategoryKeyCrossRef::class,
            parentColumn = "category_id",
            entityColumn = "key_id",
        ),
    )
    val keys: List<KeyWithLessonsAndLevel>,

    @Relation(
        entity = ArticleEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = CategoryArticleCrossRef::class,
            parentColumn = "category_id",
            entityColumn = "article_id",
        ),
    )
    val articles: List<ArticleWithLevel>,

    @Relation(
        entity = BookEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = CategoryBookCrossRef::class,
            parentColumn = "category_id",
            entityColumn = "book_id",
        ),
    )
    val books: List<BookWithLevel>
)

/**
 * Meditations and moods come unlocked first. Among unlocked items, ones not marked new come first;
 * among locked items, new ones come first. Ties go newest updatedAt first. displayItems is left
 * empty here; the view models build it with Category.getDisplayItems.
 */
fun CategoryWithAll.asExternalModel(): Category = Category(
    id = category.id,
    image = category.image,
    name = category.name,
    description = category.description,
    language = category.language,
    meditations = this.meditations.map{
        // Boolean keys sort false before true, so the second key is false for unlocked items that
        // are not new and for locked items that are new. Four items, unlocked new A, unlocked not
        // new B, locked new C and locked not new D, come out as B, A, C, D. Keys are ordered only
        // by id, highest first, and articles and books only by updatedAt, with no lock ordering.
        it.asExternalModel()
    }.sortedWith(compareBy<Meditation> { it.locked }
        .thenBy{ if(it.locked) !it.isNew else it.isNew }
        .thenByDescending { it.updatedAt }),
    moods = this.moods.map {
        // Moods reuse the meditation comparator key for key; sortedWith is stable, so moods equal
        // on all three keys keep the order the relation list had.
        it.asExternalModel()
    }.sortedWith(compareBy<Mood> { it.locked }
        .thenBy{ if(it.locked) !it.isNew else it.isNew }.thenByDescending { it.updatedAt }),
    keys = this.keys.map { it.asExternalModel() }.sortedByDescending { it.id },
    articles = this.articles.map { it.asExternalModel() }.sortedByDescending { it.updatedAt },
    books = this.books.map { it.asExternalModel() }.sortedByDescending { it.updatedAt },
    displayItems = listOf(),
    orderPriority = category.orderPriority,
    ignoreUserSelection = category.ignoreUserSelection,
    calibrationPriority = category.orderPriority + category.primaryPriority + category.secondaryPriority,
    primaryPriority = category.primaryPriority,
    secondaryPriority = category.secondaryPriority,
)
