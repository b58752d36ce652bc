package com.jalnevia.mindpower.feature.auth.ui.screens.registration

/**
 * Data class equality covers every field, including the callbacks, which are compared by
 * reference. Rebuilding the lambdas therefore yields unequal items even when all text fields
 * match.
 */
data class SecondRegistrationItem(
    val allEnable: Boolean,
    val name: String,
    val nameError: Int?,
    val onNameChange: (String) -> Unit,
    val surname: String,
    val surnameError: Int?,
    val onSurnameChange: (String) -> Unit,
    val email: String,
    val emailError: Int?,
    val emailEnable: Boolean = true,
    val onEmailChange: (String) -> Unit,
    val phone: String,
    val phoneError: Int?,
    val phoneEnable: Boolean,
    val onPhoneChange: (String) -> Unit,
    val firstPassword: String,
    val firstPasswordError: Int?,
    val onFirstPasswordChange: (String) -> Unit,
    val secondPassword: String,
    val secondPasswordError: Int?,
    val onSecondPasswordChange: (String) -> Unit,
    val onRegClick: () -> Unit,
    val regBtnEnable: Boolean,
    val onBackClick: () -> Unit,
)
