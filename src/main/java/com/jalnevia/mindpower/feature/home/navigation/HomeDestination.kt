/*
 * Route strings for home navigation; detail(id) fills the {id} slot, so detail(5) gives
 * home_detail/5.
 */
package com.jalnevia.mindpower.feature.home.navigation

object HomeDestination {
    const val main = "home_destination"
    const val route = "home_route"
    const val detail = "home_detail/{id}"
    fun detail(id: Int): String = "home_detail/$id"
}
