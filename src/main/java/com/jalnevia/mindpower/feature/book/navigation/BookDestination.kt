/*
 * Collects the book feature's route strings; each template with an {id} placeholder has a builder
 * function that fills it in.
 */
package com.jalnevia.mindpower.feature.book.navigation

/* Object with all book's destinations */
object BookDestination {
    const val route = "book_route"
    const val defaultDestination = "book_destination"
    const val categories = "book_categories_destination"
    const val testYourLife = "book/test_your_life"

    /**
     * category(5) yields book_category/id=5, which matches this template, so the template and its
     * builder must change together.
     */
    const val category = "book_category/id={id}"

    fun category(id: Int) = "book_category/id=$id"

    const val article = "article/id={id}"

    fun article(id: Int) = "article/id=$id"

    const val book = "book/id={id}"
    fun book(id: Int) = "book/id=$id"
}
