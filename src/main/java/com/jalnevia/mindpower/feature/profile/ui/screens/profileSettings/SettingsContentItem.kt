/*
 * Bundles the profile settings form's field values, error texts and the callbacks for edits, save,
 * back and deletion into one immutable value.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings

/**
 * Only the error texts have defaults, so callers may omit them; one passwordError serves both
 * password fields, and saveBtnEnable comes from the caller rather than being worked out here.
 */
data class SettingsContentItem(
    val onBackClick: () -> Unit,
    val firstName: String,
    val onFirstNameChange: (String) -> Unit,
    val firstNameError: String = "",
    val surname: String,
    val onSurnameChange: (String) -> Unit,
    val surnameError: String = "",
    val email: String,
    val emailError: String = "",
    val onEmailChange: (String) -> Unit,
    val phone: String,
    val onPhoneChange: (String) -> Unit,
    val phoneError: String = "",
    val firstPassword: String,
    val passwordError: String = "",
    val onFirstPasswordChange: (String) -> Unit,
    val secondPassword: String,
    val onSecondPasswordChange: (String) -> Unit,
    val onSaveClick: () -> Unit,
    val saveBtnEnable: Boolean,
    val onDeleteAccountClick: () -> Unit
)
