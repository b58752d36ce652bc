/*
 * Builds the key questionnaire route from a key name and a payment URL and navigates to it.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.key.navigation.KeyDestination
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class NavigateToKeyQuestionnaire(private val navController: NavHostController) : (String, String) -> Unit {
    override fun invoke(keyPaymentUrl: String, keyName: String) {
        // An empty payment URL falls back to the default API address
        val formattedPaymentUrl = keyPaymentUrl.ifEmpty {
            "https://app.example/api/"
        }
        // URL-encoding turns characters such as / and : into %XX escapes, so the whole URL stays
        // one route argument instead of adding path segments.
        val encodedPaymentUrl = URLEncoder.encode(
            formattedPaymentUrl,
            StandardCharsets.UTF_8.toString()
        )
        // KeyDestination receives the already encoded URL.
        navController.navigate(KeyDestination.keyQuestionnaire(keyName, encodedPaymentUrl))
    }
}
