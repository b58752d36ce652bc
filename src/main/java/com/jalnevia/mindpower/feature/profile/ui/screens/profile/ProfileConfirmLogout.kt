/*
 * Click handler that closes the logout dialog through the view model, then calls navToLogout.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

internal class ProfileConfirmLogout(private val profileScreenItem: ProfileScreenItem) : () -> Unit {
    override fun invoke() {
        with(profileScreenItem) {
            viewModel.onDismissLogoutDialog()
            navToLogout()
        }
    }
}
