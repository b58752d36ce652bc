/*
 * A no-argument callback that navigates the held controller to the route
 * BillingDestination.createNavigationRoute builds for "media".
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.billing.navigation.BillingDestination

internal class NavigateBillingMedia12(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(BillingDestination.createNavigationRoute("media"))
    }
}
