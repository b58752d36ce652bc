/*
 * Invoked with no arguments, this function object navigates to the billing route that
 * BillingDestination.createNavigationRoute builds from "media".
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.billing.navigation.BillingDestination

class BillingMediaNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(BillingDestination.createNavigationRoute("media"))
    }
}
