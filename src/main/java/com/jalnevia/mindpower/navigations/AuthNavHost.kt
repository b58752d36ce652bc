/*
 * Hosts the onboarding and auth navigation graphs in one themed NavHost and turns each screen
 * callback into a navigation call or a view model call. Onboarding advances step by step and then
 * moves to the auth route with the back stack cleared. Login and new-user outcomes go to the view
 * model instead of being navigated here. An optional destination is opened after composition.
 */
package com.jalnevia.mindpower.navigations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.jalnevia.mindpower.MainViewModel
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.auth.navigation.AuthDestination
import com.jalnevia.mindpower.feature.auth.navigation.AuthItem
import com.jalnevia.mindpower.feature.auth.navigation.authGraph
import com.jalnevia.mindpower.feature.onboard.navigation.onboardGraph

/**
 * startDest picks which graph is shown first; the default starts at onboarding.
 */
@Composable
fun AuthNavHost(viewModel: MainViewModel, startDest: String = "onboard_route", destination: String? = null) {
    // The controller is remembered across recompositions, so every callback below acts on the same
    // back stack.
    val navController = rememberNavController()
    MindPowerTheme {
        NavHost(navController = navController, startDestination = startDest, modifier = Modifier) {
            onboardGraph(navigateToNextOnboard = { next ->
                navController.navigate(next)
            }, navigateToNextGraph = {
                navController.navigate("auth_route") {
                    // popUpTo(0) pops every entry, so pressing back from auth cannot return to
                    // onboarding.
                    popUpTo(0)
                }
            })
            authGraph(AuthItem(navBack = {
                navController.popBackStack()
            }, navToAuth = {
                navController.navigate("auth_route") {
                    popUpTo(0)
                }
            }, navToFirstRegistration = {
                navController.navigate("first_reg_destination")
            }, navToEmailRegistration = { email ->
                navController.navigate(AuthDestination.secondRegistration(email))
            },
                navToPhoneRegistration = { phone, phoneId ->
                    navController.navigate(
                        AuthDestination.secondRegistration(phone, phoneId)
                    )
                },
                navToNext = {
                    viewModel.login()
                }, navToNextForNewUser = {
                    viewModel.newUser()
                }
            ))
        }
        // Jump to a requested destination, clearing the back stack
        destination?.let {
            // Keyed on destination, the effect navigates again only when the requested destination
            // changes, not on every recomposition.
            LaunchedEffect(destination) {
                navController.navigate(it) {
                    popUpTo(0)
                }
            }
        }
    }
}
