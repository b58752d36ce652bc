/*
 * Route patterns with {id} and {categoryName} placeholders, plus builders that fill them with
 * concrete values for navigation.
 */
package com.jalnevia.mindpower.feature.meditation.navigation

import android.net.Uri

object MeditationDestination {
    const val ROUTE = "meditation"
    const val MEDITATION_LIST = "meditation_list/id={id}"
    const val MEDITATION_DETAIL = "meditation_detail/id={id}&categoryName={categoryName}"
    const val MEDITATION_DESTINATION = "meditation_destination"
    const val CATEGORY_NAME = "categoryName"

    fun list(id: Int): String = "meditation_list/id=$id"
    /**
     * Encoding categoryName keeps characters such as & or / from splitting the route's parameters.
     */
    fun detail(meditationId: Int, categoryName: String) = "meditation_detail/id=" +
            "$meditationId&categoryName=${Uri.encode(categoryName)}"
}
