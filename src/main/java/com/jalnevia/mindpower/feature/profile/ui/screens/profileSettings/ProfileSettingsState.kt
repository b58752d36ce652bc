/*
 * Holds immutable UI state for a profile settings form: loaded user, per-field error messages, two
 * password entries and flags.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings

import com.jalnevia.mindpower.core.model.User

/**
 * Defaults describe a blank form with no user, no errors, empty passwords, success hidden and the
 * button disabled.
 */
data class ProfileSettingsState(
    val user: User? = null,
    val userNameError: String? = null,
    val surnameError: String? = null,
    val emailError: String? = null,
    val phoneError: String? = null,
    val firstPassword: String = "",
    val secondPassword: String = "",
    val passwordError: String? = null,
    val showSuccess: Boolean = false,
    val btnEnable: Boolean = false,
)
