package com.jalnevia.mindpower.feature.auth.ui.screens.registration

import androidx.compose.ui.Modifier

/**
 * Bundles one form's values and callbacks. The email-or-phone field and the code field each take a
 * nullable error and their own change callback.
 */
data class FirstRegistrationItem(
    val modifier: Modifier = Modifier,
    val emailOrPhone: String,
    val onEmailOrPhoneChange: (String) -> Unit,
    val emailOrPhoneError: String?,
    val emailOrPhoneEnable: Boolean,
    val codeVisibility: Boolean,
    val code: String,
    val onCodeChange: (String) -> Unit,
    val codeError: String?,
    val btnTextId: Int,
    val onClick: () -> Unit,
    val onClickEnable: Boolean,
    val timer: String,
    val resendBtnEnabled: Boolean,
    val onResendClick: () -> Unit,
    val onBackClick: () -> Unit
)
