package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.annotation.StringRes

/**
 * Message ids default to 0, which is no valid string resource; set one before raising its show
 * flag.
 */
data class AutResetUiState(
    val textInputEnable: Boolean = true,
    val resetTextInput: String = "",
    val validationError: Int? = null,
    val enableBtn: Boolean = false,
    val showProgress: Boolean = false,
    val showSuccessMessage: Boolean = false,
    @StringRes
    val successMessage: Int = 0,
    val showNegativeMessage: Boolean = false,
    @StringRes
    val negativeMessage: Int = 0
)
