/*
 * Registers a nested navigation graph of seven onboarding screens, chained in a fixed order from
 * first to seventh. Each of the first six screens gets a callback that passes the next
 * destination's route string to navigateToNextOnboard, so the caller decides how that route is
 * navigated to. The seventh screen calls navigateToNextGraph to leave onboarding. The second and
 * sixth screens get Hilt view models scoped to their back stack entries, and the sixth screen's
 * permission state is read from its view model while changes are sent back through
 * onRequesterStateUpdated.
 */
package com.jalnevia.mindpower.feature.onboard.navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.jalnevia.mindpower.feature.onboard.permissions.PermissionRequesterState
import com.jalnevia.mindpower.feature.onboard.ui.screens.FifthOnboardScreen
import com.jalnevia.mindpower.feature.onboard.ui.screens.FirstOnboardScreen
import com.jalnevia.mindpower.feature.onboard.ui.screens.FourthOnboardScreen
import com.jalnevia.mindpower.feature.onboard.ui.screens.SecondOnboardScreen
import com.jalnevia.mindpower.feature.onboard.ui.screens.SeventhOnboardScreen
import com.jalnevia.mindpower.feature.onboard.ui.screens.ThirdOnboardScreen
import com.jalnevia.mindpower.feature.onboard.ui.screens.sixthOnboarding.SixthOnboardScreen
import com.jalnevia.mindpower.feature.onboard.ui.screens.sixthOnboarding.SixthOnboardingViewModel
import com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsViewModel

fun NavGraphBuilder.onboardGraph(
    navigateToNextOnboard: (String) -> Unit,
    navigateToNextGraph: () -> Unit
) {
    // The nested graph is reached through "onboard_route" and opens at the first screen; every
    // route string handed to navigateToNextOnboard below names a destination declared in this
    // block.
    navigation(
        startDestination = "first_onboard_destination",
        route = "onboard_route"
    ) {
        composable("first_onboard_destination") {
            // remember keyed on navigateToNextOnboard keeps the same lambda across recompositions,
            // so the screen gets a stable parameter; a new lambda is built only when the caller
            // supplies a different callback. The same pattern repeats for screens two through six.
            FirstOnboardScreen(
                navigateToNext = remember(navigateToNextOnboard) {
                    {
                        navigateToNextOnboard("second_onboard_destination")
                    }

                }
            )
        }
        composable("second_onboard_destination") {
            // hiltViewModel scopes this view model to the second destination's back stack entry,
            // so it lives only while that entry stays on the stack.
            val tempViewModel = hiltViewModel<LanguageSettingsViewModel>()
            SecondOnboardScreen(
                navigateToNext = remember(navigateToNextOnboard) {
                    {
                        navigateToNextOnboard("third_onboard_destination")
                    }
                },
                viewModel = tempViewModel
            )
        }
        composable("third_onboard_destination") {
            ThirdOnboardScreen(
                navigateToNext = remember(navigateToNextOnboard) {
                    {
                        navigateToNextOnboard("fourth_onboard_destination")
                    }
                }
            )
        }
        composable("fourth_onboard_destination") {
            FourthOnboardScreen(
                navigateToNext = remember(navigateToNextOnboard) {
                    {
                        navigateToNextOnboard("fifth_onboard_destination")
                    }
                }
            )
        }
        composable("fifth_onboard_destination") {
            FifthOnboardScreen(
                navigateToNext = remember(navigateToNextOnboard) {
                    {
                        navigateToNextOnboard("sixth_onboard_destination")
                    }
                }
            )
        }
        composable("sixth_onboard_destination") {
            val viewModel: SixthOnboardingViewModel = hiltViewModel()
            // collectAsState without an initial value requires requesterState to be a StateFlow;
            // each new value recomposes this destination and reaches the screen as
            // permissionState.
            val localeState: PermissionRequesterState by viewModel.requesterState.collectAsState()
            
            // The screen reports permission changes through the view model method reference and
            // reads the current state only through localeState.
            SixthOnboardScreen(
                navigateToNext = remember(navigateToNextOnboard) {
                    {
                        navigateToNextOnboard("seventh_onboard_destination")
                    }
                },
                permissionState = localeState,
                onPermissionStateUpdated = viewModel::onRequesterStateUpdated
            )
        }
        composable("seventh_onboard_destination") {
            // The last screen gets navigateToNextGraph directly, with no route, so where
            // onboarding leads next is decided entirely by the caller.
            SeventhOnboardScreen(navigateToNext = navigateToNextGraph)
        }
    }
}
