/*
 * Holds the string route keys for the onboarding flow, one ROUTE key and seven numbered
 * destination keys, all compile-time constants.
 */
package com.jalnevia.mindpower.feature.onboard.navigation

internal object OnboardDestination {
    const val ROUTE = "onboard_route"
    const val DESTINATION1 = "first_onboard_destination"
    const val DESTINATION2 = "second_onboard_destination"
    const val DESTINATION3 = "third_onboard_destination"
    const val DESTINATION4 = "fourth_onboard_destination"
    const val DESTINATION5 = "fifth_onboard_destination"
    const val DESTINATION6 = "sixth_onboard_destination"
    const val DESTINATION7 = "seventh_onboard_destination"
}
