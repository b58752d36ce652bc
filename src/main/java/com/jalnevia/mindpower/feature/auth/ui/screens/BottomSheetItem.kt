/*
 * Groups the input text, its error, progress and message flags, message string resources, button
 * state and callbacks that a bottom sheet needs.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

/**
 * Marked immutable so Compose may skip recomposition when an equal instance arrives.
 */
@Immutable
data class BottomSheetItem(
    val onCloseClick: () -> Unit,
    val textInputEnable: Boolean,
    val emailOrNumber: String,
    val emailOrNumberError: String?,
    val onEmailOrNumberChange: (String) -> Unit,
    val showProgress: Boolean,
    val showSuccessMessage: Boolean,
    @StringRes val successMessage: Int,
    val showNegativeMessage: Boolean,
    @StringRes val negativeMessage: Int,
    val btnEnabled: Boolean,
    val onResetPasswordClick: () -> Unit
)
