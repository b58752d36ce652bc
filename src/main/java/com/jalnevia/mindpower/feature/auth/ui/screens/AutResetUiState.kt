/*
 * Immutable state for a reset form, holding the input text and its error, button and progress
 * flags, and string resource ids for success or error messages.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.annotation.StringRes

/**
 * Defaults start with input enabled, the button disabled and no error set.
 */
data class AutResetUiState(
    val textInputEnable: Boolean = true,
    val resetTextInput: String = "",
    val inputError: Int? = null,
    val isButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isSubmitted: Boolean = false,
    val isCompleted: Boolean = false,
    @StringRes
    val successMessage: Int = 0,
    val isError: Boolean = false,
    @StringRes
    val errorMessage: Int = 0
)
