/*
 * Holds the navigation route strings for the wish board flow, each nested under one shared base
 * prefix.
 */
package com.jalnevia.mindpower.feature.wishBoard.navigation

object WishBoardDestination {
    const val route = "wish_board_route"

    const val startDestination = "$route/start"
    const val sphereSelection = "$route/sphere_selection"
    const val wishBoard = "$route/wishBoard"
    const val createWish = "$route/create_wish/sphere_id={id}"
    const val readingWish = "$route/reading_wish/sphere_id={id}"
    const val detail = "$route/detail/id={id}"

    /**
     * Each builder must produce the same path as its pattern above; for example, createWish(3)
     * gives wish_board_route/create_wish/sphere_id=3.
     */
    fun createWish(id: Int) = "$route/create_wish/sphere_id=$id"
    fun readingWish(id: Int) = "$route/reading_wish/sphere_id=$id"
    fun detail(id: Int) = "$route/detail/id=$id"
}
