/*
 * No-argument callback that triggers the view model's reset.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

internal class ResetPasswordAction(private val viewModel: AuthViewModel): () -> Unit {
    override fun invoke() {
        viewModel.reset()
    }
}
