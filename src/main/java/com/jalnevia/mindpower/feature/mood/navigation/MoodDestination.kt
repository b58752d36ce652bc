/*
 * Route patterns with placeholders, plus builders that fill them in; detail URL-encodes the
 * category name so characters like & or / cannot break the route.
 */
package com.jalnevia.mindpower.feature.mood.navigation

import android.net.Uri

object MoodDestination {
    const val MOOD_LIST = "mood_list/id={id}"
    const val MOOD_DETAIL = "mood_detail/id={id}&categoryName={categoryName}"
    const val MOOD_DESTINATION = "mood_destination"
    const val ROUTE = "mood"
    /**
     * Argument key matching the {categoryName} placeholder in MOOD_DETAIL.
     */
    const val CATEGORY_NAME = "categoryName"

    fun list(id: Int) = "mood_list/id=$id"
    fun detail(id: Int, categoryName: String) =
        "mood_detail/id=$id&categoryName=${Uri.encode(categoryName)}"
}
