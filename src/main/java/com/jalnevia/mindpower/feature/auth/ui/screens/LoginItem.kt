/*
 * Carries login form values, their error messages and the change, login and reset callbacks as one
 * Compose parameter.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.compose.runtime.Immutable

@Immutable
data class LoginItem(
    val emailOrNumber: String,
    val onEmailOrNumberChange: (String) -> Unit,
    val emailOrNumberError: String,
    val password: String,
    val onPasswordChange: (String) -> Unit,
    val passwordError: String,
    val onLoginClick: () -> Unit,
    val onResetPasswordClick: () -> Unit
)
