package com.jalnevia.mindpower

/**
 * Where the wish entries of the book screen lead: the create wizard (and the wish board's start) while the user has
 * not been through them yet, else the list (board). Filled by AppViewModel from DataStore, whose default is true.
 */
data class NavState(
    val newWish: Boolean = true,
    val newWishBoard: Boolean = true,
)
