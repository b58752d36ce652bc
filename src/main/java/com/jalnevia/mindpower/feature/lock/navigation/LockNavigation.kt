/*
 * Builds a nested navigation graph that covers entering an existing PIN, creating a PIN in two
 * steps, and offering biometric unlock, with separate routes for new and returning users. Each
 * destination gets its view model from Hilt and leaves only through callbacks in the supplied
 * LockItem, so this code wires screens to routes but never navigates on its own. New-user routes
 * always continue to theme setup. Returning-user routes call isThemeSet when the user finishes,
 * then go home if it returns true and to theme setup otherwise.
 */
package com.jalnevia.mindpower.feature.lock.navigation

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.jalnevia.mindpower.feature.lock.ui.screens.PinLockScreen
import com.jalnevia.mindpower.feature.lock.ui.screens.PinLockViewModel
import com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint.BiometricAccessViewModel
import com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint.FingerprintAccessScreen
import com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin.FirstCreatePinScreen
import com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin.FirstCreatePinViewModel
import com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin.SecondCreatePinScreen
import com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin.SecondCreatePinViewModel

const val LockRoute = "lock_route"

const val FirstCreatePinForNewDestination = "first_create_pin_new_destination"
const val FirstCreatePinForOldDestination = "first_create_pin_old_destination"

/**
 * The {code} placeholder carries the first-entered PIN to the confirmation screen, so callers must
 * fill it in; for example, second_create_pin_for_new/code=1234 delivers "1234" as the code
 * argument.
 */
const val SecondCreatePinForNewDestination = "second_create_pin_for_new/code={code}"
const val SecondCreatePinForOldDestination = "second_create_pin_for_old/code={code}"

const val BiometricUnlockForNewDestination = "biometric_unlock_for_new_user"
const val BiometricUnlockForOldDestination = "biometric_unlock_for_old_user"

/**
 * isThemeSet is a function rather than a Boolean so that the returning-user callbacks read its
 * current answer at call time instead of a value fixed when the graph is built.
 */
fun NavGraphBuilder.lockGraph(
    //Для старых пользователей проверка на то, установлена ли у них тема, будет происходить результат выбора
    //пин-кода.
    isThemeSet: () -> Boolean,
    lockItem: LockItem,
) {
    navigation(
        route = LockRoute,
        startDestination = LockDestination.LOCK_DESTINATION,
    ) {
        // The PIN entry screen is the graph's start destination and is only given the route to
        // home.
        composable(LockDestination.LOCK_DESTINATION) {
            val viewModel: PinLockViewModel = hiltViewModel()
            PinLockScreen(
                navToNextGraph = lockItem.navToHome,
                viewModel = viewModel
            )
        }
        composable(FirstCreatePinForNewDestination) {
            val viewModel: FirstCreatePinViewModel = hiltViewModel()
            FirstCreatePinScreen(
                navToSecondCreatePin = lockItem.navToSecondCreatePinForNew,
                navToThemesOrHome = lockItem.navToInitThemeForNew,
                viewModel = viewModel
            )
        }
        composable(
            route = SecondCreatePinForNewDestination,
            arguments = listOf(navArgument("code") {
                // Declaring the argument non-nullable means a route that leaves the code out is
                // not treated as matching this destination.
                nullable = false
                type = NavType.StringType
            }),
        ) { backStackEntry ->
            backStackEntry.arguments?.getString("code")?.let { code ->
                val viewModel: SecondCreatePinViewModel = hiltViewModel()
                // This runs only when the back stack entry has arguments and a code string;
                // otherwise the let block is skipped and the destination draws nothing.
                SecondCreatePinScreen(
                    navBack = lockItem.navBack,
                    navToNextGraph = lockItem.navToInitThemeForNew,
                    navToBiometric = lockItem.navToBiometricForNew,
                    pinCode = code,
                    viewModel = viewModel
                )
            }
        }
        // Biometric setup for new users always ends at theme setup.
        composable(BiometricUnlockForNewDestination) {
            val viewModel: BiometricAccessViewModel = hiltViewModel()
            FingerprintAccessScreen(
                navToInitThemeOrHome = lockItem.navToInitThemeForNew,
                viewModel = viewModel
            )
        }
        composable(FirstCreatePinForOldDestination) {
            val viewModel: FirstCreatePinViewModel = hiltViewModel()
            FirstCreatePinScreen(
                navToSecondCreatePin = lockItem.navToSecondCreatePinForOld,
                navToThemesOrHome = remember(isThemeSet, lockItem) {
                    {
                        // The remember block, keyed on isThemeSet and lockItem, keeps one lambda
                        // across recompositions and rebuilds it only when either key changes. The
                        // theme check inside it still runs each time the screen invokes the
                        // callback.
                        if (isThemeSet()) {
                            lockItem.navToHome()
                        } else {
                            lockItem.navToInitThemeForOld()
                        }
                    }
                },
                viewModel = viewModel
            )
        }
        composable(
            route = SecondCreatePinForOldDestination,
            arguments = listOf(navArgument("code") {
                nullable = false
                type = NavType.StringType
            }),
        ) { backStackEntry ->
            backStackEntry.arguments?.getString("code")?.let { code ->
                val viewModel: SecondCreatePinViewModel = hiltViewModel()
                // This uses the same back callback as the new-user route, but for returning users
                // the forward step branches on the theme check instead of always going to theme
                // setup.
                SecondCreatePinScreen(
                    navBack = lockItem.navBack,
                    navToNextGraph = remember(isThemeSet, lockItem) {
                        {
                            if (isThemeSet()) {
                                lockItem.navToHome()
                            } else {
                                lockItem.navToInitThemeForOld()
                            }
                        }
                    },
                    navToBiometric = lockItem.navToBiometricForOld,
                    pinCode = code,
                    viewModel = viewModel
                )
            }
        }
        composable(BiometricUnlockForOldDestination) {
            val viewModel: BiometricAccessViewModel = hiltViewModel()
            FingerprintAccessScreen(
                navToInitThemeOrHome = remember(isThemeSet, lockItem) {
                    {
                        // Returning users who finish biometric setup get the same theme check as
                        // after PIN creation: home when a theme is already set, theme setup
                        // otherwise.
                        if (isThemeSet()) {
                            lockItem.navToHome()
                        } else {
                            lockItem.navToInitThemeForOld()
                        }
                    }
                },
                viewModel = viewModel
            )
        }
    }
}
