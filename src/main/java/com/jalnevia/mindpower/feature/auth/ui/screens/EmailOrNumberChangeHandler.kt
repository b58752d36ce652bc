/*
 * Trims leading and trailing whitespace from each typed email-or-number before storing it in the
 * shared state.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.compose.runtime.MutableState

private class EmailOrNumberChangeHandler(
    private val emailOrNumber: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        emailOrNumber.value = it.trim()
    }
}
