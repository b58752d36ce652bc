package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.annotation.StringRes

data class AuthorizationItem(

    val onGoogleClick: () -> Unit,
    val onRegistrationClick: () -> Unit,

    val emailOrNumber: String,
    val onEmailOrNumberChange: (String) -> Unit,
    val emailOrNumberError: String,

    val password: String,
    val onPasswordChange: (String) -> Unit,
    val passwordError: String,
    val onLoginClick: () -> Unit,

    val resetTextInputEnable: Boolean = true,
    val emailOrNumberForReset: String,
    val emailOrNumberErrorForReset: String?,
    val onEmailOrNumberForResetChange: (String) -> Unit,
    val showProgressForResetSheet: Boolean,
    val showSuccessMessage: Boolean,
    @StringRes val successMessageForReset: Int,
    val showNegativeMessage: Boolean,
    @StringRes val negativeMessageForReset: Int,
    val resetBtnEnabled: Boolean,
    val onResetPasswordClick: () -> Unit
)
