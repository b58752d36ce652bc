/*
 * Holds one immutable snapshot of a registration form: each field's text, a nullable Int error per
 * field, enable flags and an optional error-dialog message.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

/**
 * Only state lacks a default, so callers must pass it; every other field starts empty, error-free
 * and enabled, except btnEnable, which starts false.
 */
data class SecondRegistrationUiState(
    val state: SecondRegistrationScreenState,
    val name: String = "",
    val nameError: Int? = null,
    val surname: String = "",
    val surnameError: Int? = null,
    val email: String = "",
    val emailError: Int? = null,
    val emailEnable: Boolean = true,
    val phone: String = "",
    val phoneError: Int? = null,
    val phoneEnable: Boolean = true,
    val firstPassword: String = "",
    val firstPasswordError: Int? = null,
    val secondPassword: String = "",
    val secondPasswordError: Int? = null,
    val btnEnable: Boolean = false,
    val errorDialogMessage: String? = null
)
