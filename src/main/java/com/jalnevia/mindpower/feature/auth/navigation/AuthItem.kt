/*
 * Bundles the auth screens' navigation callbacks; the registration callbacks take an email, or a
 * phone and id string.
 */
package com.jalnevia.mindpower.feature.auth.navigation

data class AuthItem(
    val navBack: () -> Unit,
    val navToAuth: () -> Unit,
    val navToFirstRegistration: () -> Unit,
    val navToEmailRegistration: (String) -> Unit,
    val navToPhoneRegistration: (String, String) -> Unit,
    val navToNext: () -> Unit,
    val navToNextForNewUser: () -> Unit
)
