/*
 * Callable object that, when invoked, navigates to the billing route BillingDestination builds
 * from the fixed argument "profile".
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.billing.navigation.BillingDestination

class NavigateToBillingProfile(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(BillingDestination.createNavigationRoute("profile"))
    }
}
