/*
 * Bundles the values and callbacks for a login screen: the email-or-number and password fields
 * with their error texts, the login, Google and registration actions, and the state of a
 * password-reset sheet, with its progress, result messages and button enablement.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.annotation.StringRes

/**
 * The reset message ids default to 0 while their show flags default to false.
 */
data class AuthorizationItem(

    val onGoogleClick: () -> Unit,
    val onRegistrationClick: () -> Unit,

    val emailOrNumber: String,
    val onEmailOrNumberChange: (String) -> Unit,
    val emailOrNumberError: String,

    val password: String,
    val onPasswordChange: (String) -> Unit,
    val passwordError: String,
    val onLoginClick: () -> Unit,

    val resetTextInputEnable: Boolean = true,
    val emailOrNumberForReset: String = "",
    val emailOrNumberErrorForReset: String? = null,
    val onEmailOrNumberForResetChange: (String) -> Unit,
    val showProgressForResetSheet: Boolean = false,
    val showSuccessMessage: Boolean = false,
    @StringRes val successMessageForReset: Int = 0,
    val showNegativeMessage: Boolean = false,
    @StringRes val negativeMessageForReset: Int = 0,
    val resetBtnEnabled: Boolean = false,
    val onResetPasswordClick: () -> Unit
)
