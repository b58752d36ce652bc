/*
 * On each click, passes the state values current at that moment, email-or-number and password, to
 * the view model's login.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.compose.runtime.MutableState

private class LoginAction(
    private val viewModel: AuthViewModel,
    private val emailOrNumber: MutableState<String>,
    private val password: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        viewModel.login(login = emailOrNumber.value, password = password.value)
    }
}
