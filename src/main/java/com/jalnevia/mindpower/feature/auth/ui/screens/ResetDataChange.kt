/*
 * Text-change callback that sends input to the view model.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

internal class ResetDataChange(private val viewModel: AuthViewModel): (String) -> Unit {
    override fun invoke(text: String) {
        // Trims surrounding whitespace before storing it.
        viewModel.changeResetData(text.trim())
    }
}
