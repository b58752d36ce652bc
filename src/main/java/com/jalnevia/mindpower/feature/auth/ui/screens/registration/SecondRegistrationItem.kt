/*
 * Holds the whole registration form as one immutable value: each field's text, an optional Int
 * error and, for some fields, an enable flag sit beside a callback for its edits, so a renderer
 * reads values and reports changes through one object.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

/**
 * Every parameter has a default, so an empty form needs no arguments; only the register button
 * starts disabled.
 */
data class SecondRegistrationItem(
    val allEnable: Boolean = true,
    val name: String = "",
    val nameError: Int? = null,
    val onNameChange: (String) -> Unit = {},
    val surname: String = "",
    val surnameError: Int? = null,
    val onSurnameChange: (String) -> Unit = {},
    val email: String = "",
    val emailError: Int? = null,
    val emailEnable: Boolean = true,
    val onEmailChange: (String) -> Unit = {},
    val phone: String = "",
    val phoneError: Int? = null,
    val phoneEnable: Boolean = true,
    val onPhoneChange: (String) -> Unit = {},
    val firstPassword: String = "",
    val firstPasswordError: Int? = null,
    val onFirstPasswordChange: (String) -> Unit = {},
    val secondPassword: String = "",
    val secondPasswordError: Int? = null,
    val onSecondPasswordChange: (String) -> Unit = {},
    val onRegClick: () -> Unit = {},
    val regBtnEnable: Boolean = false,
    val onBackClick: () -> Unit = {},
)
