/*
 * Derives screen display flags from navigation: each Composable getter reads the current
 * destination route from the held NavHostController and matches it against fixed route templates.
 * Because the back stack is read as Compose state, any composable that reads these flags
 * recomposes when navigation changes.
 */
package com.jalnevia.mindpower

import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

class AppState(
    val navController: NavHostController,
) {
    /**
     * Null before the graph holds an entry; a null route then falls to every else branch, which
     * hides the bar and video but plays audio.
     */
    @get:Composable
    val currentDestination: NavDestination?
        get() = navController
            .currentBackStackEntryAsState().value?.destination

    /**
     * Matches the route pattern with its placeholders, so "home_detail/{id}" shows the bar for any
     * id.
     */
    @get:Composable
    val shouldShowBottomBar: Boolean
        get() = when (currentDestination?.route) {
            "meditation_destination",
            "meditation_list/id={id}", "meditation_detail/id={id}&categoryName={categoryName}",
            "mood_list/id={id}", "mood_detail/id={id}&categoryName={categoryName}",
            "mood_destination",
            "key_destination", "book_destination", "book_categories_destination",
            "key_detail/id={id}", "key_lesson/{lessonId}/{keyName}", "home_destination",
            "home_detail/{id}",
                -> true

            else -> false
        }

    @get:Composable
    val showVideoBackground: Boolean
        get() = when (currentDestination?.route) {
            "meditation_destination", "home_destination",
            "mood_destination", "key_destination", "book_destination",
            "book_categories_destination", -> true
            else -> false
        }

    /**
     * Lists the routes where audio is off; any other route, unknown or null, plays it.
     */
    @get:Composable
    val playBackgroundAudio: Boolean
        get() = when (currentDestination?.route) {
            "auth_destination", "first_onboard_destination", "second_onboard_destination",
            "third_onboard_destination", "fourth_onboard_destination",
            "first_reg_destination", "fifth_onboard_destination",
            "sixth_onboard_destination", "second_reg_destination/?email={email}&phone={phone}&phoneId={phoneId}",
                -> false
            else -> true
        }

}
