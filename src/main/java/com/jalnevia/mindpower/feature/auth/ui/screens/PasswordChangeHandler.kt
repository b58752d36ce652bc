/*
 * Stores each typed password in the shared state exactly as entered, with no trimming.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.compose.runtime.MutableState

private class PasswordChangeHandler(
    private val password: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        password.value = it
    }
}
