/*
 * Adds a nested billing graph with one subscription screen whose route carries a source type
 * string. The screen pairs its own SubPurchaseViewModel with a HomeViewModel from the enclosing
 * graph's entry, logs an event once, then renders SubscriptionScreen.
 */
package com.jalnevia.mindpower.feature.billing.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.jalnevia.mindpower.feature.billing.ui.screens.SubPurchaseViewModel
import com.jalnevia.mindpower.feature.billing.ui.screens.SubscriptionScreen
import com.jalnevia.mindpower.feature.home.ui.screens.home.HomeViewModel

fun NavGraphBuilder.billingGraph(
    navBack: () -> Unit,
    startDestination: String = BillingDestination.destination,
    navController: NavHostController
) {
    navigation(startDestination, route = BillingDestination.route) {
        composable(
            BillingDestination.destination,
            arguments = listOf(navArgument(BillingDestination.sourceTypeKey) {
                type = NavType.StringType
                // The argument falls back to an empty string when none is supplied.
                defaultValue = ""
            })
        ) {

            val subPurchaseViewModel = hiltViewModel<SubPurchaseViewModel>()

            // как получить viewModel MainScreen
            val startDestination = it.destination.parent?.route

            // With no parent route the HomeViewModel belongs to this entry; otherwise every
            // destination in that graph shares it.
            val mainViewModel = if (startDestination == null) {
                hiltViewModel<HomeViewModel>()
            } else {
                // remember keyed on the entry avoids repeating the back stack lookup on each
                // recomposition.
                val parentEntry = remember(it) {
                    navController.getBackStackEntry(startDestination)
                }
                hiltViewModel<HomeViewModel>(parentEntry)
            }

            // Disabled handler: system back keeps the default behaviour.
            BackHandler(false) {
                navBack()
            }

            // Runs once per entry into composition, not on recomposition.
            LaunchedEffect(Unit) { subPurchaseViewModel.logEvent() }

            SubscriptionScreen(
                viewModel = subPurchaseViewModel,
                sharedViewModel = mainViewModel,
                navBack = navBack
            )

        }
    }
}
