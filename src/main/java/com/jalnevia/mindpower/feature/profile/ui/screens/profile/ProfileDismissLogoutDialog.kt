/*
 * Click handler that only calls onDismissLogoutDialog on the screen item's view model.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

internal class ProfileDismissLogoutDialog(private val profileScreenItem: ProfileScreenItem) : () -> Unit {
    override fun invoke() {
        profileScreenItem.viewModel.onDismissLogoutDialog()
    }
}
