/*
 * Route strings for the wish screens, where editor and detail patterns hold an {id} placeholder
 * that the same-named functions fill in, e.g. editor(5) gives edit_wish/id=5.
 */
package com.jalnevia.mindpower.feature.wishes.navigation

object WishesDestination {
    const val destination = "wishes_destination"
    const val createWish = "create_wish"
    const val createWishFromProfile = "create_wish_profile"
    const val editor = "edit_wish/id={id}"

    fun editor(id: Int): String = "edit_wish/id=$id"

    const val detail = "wish_detail/id={id}"

    fun detail(id: Int): String = "wish_detail/id=$id"
}
