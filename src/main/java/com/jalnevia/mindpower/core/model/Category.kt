/*
 * Category holds one category's content lists and its ordering settings. Its companion builds
 * fixed mock instances and merges the five content lists into one sorted DisplayItem list.
 * getDisplayItems reads only the meditations, moods, keys, books and articles lists, not the
 * displayItems field, and sorts the merged list by a per-item DisplayPriority value and then by
 * update time.
 */
package com.jalnevia.mindpower.core.model

import java.time.LocalDateTime

/**
 * primaryPriority and secondaryPriority are vars defaulting to 0, so they can change after
 * construction and still take part in data-class equality and hashCode.
 */
data class Category(
    val id: Int,
    val image: String,
    val name: String,
    val description: String,
    val language: String,
    val meditations: List<Meditation>,
    val moods: List<Mood>,
    val keys: List<Key>,
    val books: List<Book>,
    val articles: List<Article>,
    val displayItems: List<DisplayItem>,
    val orderPriority: Int,
    val ignoreUserSelection: Boolean,
    val calibrationPriority: Int,
    var primaryPriority: Int = 0,
    var secondaryPriority: Int = 0,
) {

    companion object {
        /**
         * Any list not passed stays empty, and displayItems is always empty; id and all three
         * priorities are 0.
         */
        fun mock(
            meditations: List<Meditation> = emptyList(),
            moods: List<Mood> = emptyList(),
            keys: List<Key> = emptyList(),
            books: List<Book> = emptyList(),
            articles: List<Article> = emptyList()
        ) =
            Category(
                id = 0,
                image = "",
                name = "category name",
                description = "category description",
                language = "en-us",
                meditations = meditations,
                moods = moods,
                keys = keys,
                books = books,
                articles = articles,
                displayItems = emptyList(),
                orderPriority = 0,
                ignoreUserSelection = false,
                calibrationPriority = 0,
            )

        /**
         * Wraps each element in its DisplayItem subtype, concatenates the results and returns them
         * sorted with larger DisplayPriority values first and newer timestamps second.
         */
        fun getDisplayItems(category: Category): List<DisplayItem> {

            val meditationsItems = category.meditations.map { DisplayItem.MeditationItem(it) }
            val moodsItems = category.moods.map { DisplayItem.MoodItem(it) }
            val keysItems = category.keys.map { DisplayItem.KeyItem(it) }
            val booksItems = category.books.map { DisplayItem.BookItem(it) }
            val articlesItems = category.articles.map { DisplayItem.ArticleItem(it) }
            // The merge order is meditations, moods, keys, books, articles, and sortedWith is
            // stable, so items with equal keys keep this order.
            val mixedList = meditationsItems + moodsItems + keysItems + booksItems + articlesItems

            // Read once, so every key gets the same timestamp and keys keep their merged order
            // among themselves.
            val now = LocalDateTime.now()
            // Highest display priority first, then most recently updated first
            val sortedList: List<DisplayItem> = mixedList.sortedWith(
                compareByDescending<DisplayItem> {
                    when (it) {
                        is DisplayItem.MeditationItem -> {
                            // isFree counts only when the item is not new. A free, not-new
                            // meditation gets FIRST; any new one gets SECOND; a paid, not-new one
                            // gets FOURTH, the same as articles and books.
                            if (it.meditation.isFree && !it.meditation.isNew) {
                                DisplayPriority.FIRST_PRIORITY.value
                            } else if (it.meditation.isNew) {
                                DisplayPriority.SECOND_PRIORITY.value
                            } else {
                                DisplayPriority.FOURTH_PRIORITY.value
                            }
                        }

                        is DisplayItem.MoodItem -> {
                            // Moods follow exactly the same rule as meditations.
                            if (it.mood.isFree && !it.mood.isNew) {
                                DisplayPriority.FIRST_PRIORITY.value
                            } else if (it.mood.isNew) {
                                DisplayPriority.SECOND_PRIORITY.value
                            } else {
                                DisplayPriority.FOURTH_PRIORITY.value
                            }
                        }

                        is DisplayItem.KeyItem -> DisplayPriority.THIRD_PRIORITY.value
                        is DisplayItem.ArticleItem -> DisplayPriority.FOURTH_PRIORITY.value
                        is DisplayItem.BookItem -> DisplayPriority.FOURTH_PRIORITY.value
                    }
                }.thenByDescending {
                    // Keys have no timestamp of their own here, so they all take the time of the
                    // sort.
                    when (it) {
                        is DisplayItem.MeditationItem -> it.meditation.updatedAt
                        is DisplayItem.MoodItem -> it.mood.updatedAt
                        is DisplayItem.KeyItem -> now
                        is DisplayItem.ArticleItem -> it.article.updatedAt
                        is DisplayItem.BookItem -> it.book.updatedAt
                    }
                }
            )

            // A new list is returned, and the category itself is not changed.
            return sortedList
        }
    }
}
