/*
 * Fixed set of bottom-bar tabs, each pairing a navigation route string with the drawable used as
 * its icon.
 */
package com.jalnevia.mindpower.ui.components

import androidx.annotation.DrawableRes
import com.jalnevia.mindpower.R

/**
 * Sealed, so the tab set is closed to these five objects.
 */
sealed class BottomBarRoutes(val route: String, @DrawableRes val resourceId: Int) {
    object Home: BottomBarRoutes("home_destination", R.drawable.ic_home)
    object Moods: BottomBarRoutes("mood_destination", R.drawable.ic_mood)
    object Keys: BottomBarRoutes("key_destination", R.drawable.ic_key)
    object Meditations: BottomBarRoutes("meditation_destination", R.drawable.ic_meditation)
    object Book: BottomBarRoutes("book_destination", R.drawable.ic_book)
}
