/*
 * Holds the billing graph's route strings and builds concrete offer routes by filling the
 * source_type placeholder with a path segment.
 */
package com.jalnevia.mindpower.feature.billing.navigation

import android.net.Uri

object BillingDestination {

    const val route = "billing_route"

    const val baseOfferDestination = "base_offer_destination"
    const val sourceTypeKey = "source_type"
    const val destination = "$baseOfferDestination/{$sourceTypeKey}"

    fun createNavigationRoute(type: String): String {
        val uriBuilder = Uri.Builder().apply {
            path(baseOfferDestination)
            // For type "home" the result is "base_offer_destination/home".
            appendPath(type)
        }

        return uriBuilder.build().toString()
    }

}
