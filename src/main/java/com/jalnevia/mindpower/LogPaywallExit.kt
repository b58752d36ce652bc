/*
 * Pops the current screen off the back stack, then logs the subscription_paywall_exit analytics
 * event.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics

class LogPaywallExit(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
        Analytics.logEvent("subscription_paywall_exit")
    }
}
