/*
 * Immutable profile screen state; user is null by default, and the logout dialog starts hidden.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import com.jalnevia.mindpower.core.model.User

data class ProfileUiState(
    val user: User? = null,
    val showLogoutDialog: Boolean = false
)
