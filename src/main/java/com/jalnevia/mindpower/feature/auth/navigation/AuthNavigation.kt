/*
 * Sets up a nested navigation graph for sign-in, two registration steps and logout. Each
 * destination gets its view model from Hilt through hiltViewModel() and passes it to its screen
 * together with navigation values taken from authItem. The screens receive where to go next from
 * authItem instead of choosing a route themselves. Only the second registration destination reads
 * route arguments.
 */
package com.jalnevia.mindpower.feature.auth.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.jalnevia.mindpower.feature.auth.ui.screens.AuthViewModel
import com.jalnevia.mindpower.feature.auth.ui.screens.AuthorizationScreen
import com.jalnevia.mindpower.feature.auth.ui.screens.logout.LogOutScreen
import com.jalnevia.mindpower.feature.auth.ui.screens.logout.LogOutViewModel
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.FirstRegistrationScreen
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.FirstRegistrationViewModel
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.SecondRegistrationScreen
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.SecondRegistrationViewModel

/**
 * Routes are plain strings, so any caller navigating into this graph must use exactly these
 * destination names.
 */
fun NavGraphBuilder.authGraph(authItem: AuthItem) {
    // Navigating to "auth_route" opens "auth_destination" first.
    navigation(startDestination = "auth_destination", route = "auth_route") {
        composable("auth_destination") {
            val viewModel: AuthViewModel = hiltViewModel()
            AuthorizationScreen(
                authItem.navToFirstRegistration,
                authItem.navToNext,
                viewModel
            )
        }
        composable("first_reg_destination") {
            val viewModel: FirstRegistrationViewModel = hiltViewModel()
            FirstRegistrationScreen(
                authItem.navBack,
                authItem.navToEmailRegistration,
                authItem.navToPhoneRegistration,
                viewModel
            )
        }
        composable(
            route = "second_reg_destination/?email={email}&phone={phone}&phoneId={phoneId}",
            arguments = listOf(
                navArgument("email") {
                    nullable = true
                    type = NavType.StringType
                },
                navArgument("phone") {
                    nullable = true
                    type = NavType.StringType
                },
                navArgument("phoneId") {
                    nullable = true
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            val email = backStackEntry.arguments?.getString("email")
            val phone = backStackEntry.arguments?.getString("phone")
            val phoneId = backStackEntry.arguments?.getString("phoneId")
            val viewModel: SecondRegistrationViewModel = hiltViewModel()
            SecondRegistrationScreen(
                authItem.navBack,
                authItem.navToNextForNewUser,
                viewModel,
                email,
                phone,
                phoneId
            )
        }
        // Leaving the logout screen goes through authItem.navToAuth.
        composable("logout_destination") {
            val viewModel: LogOutViewModel = hiltViewModel()
            LogOutScreen(authItem.navToAuth, viewModel)
        }
    }
}
