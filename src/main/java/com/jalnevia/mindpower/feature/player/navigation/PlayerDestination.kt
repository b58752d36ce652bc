/*
 * Holds the route string that registers and targets the player screen.
 */
package com.jalnevia.mindpower.feature.player.navigation

object PlayerDestination {

    const val ROUTE = "player_route"
}
