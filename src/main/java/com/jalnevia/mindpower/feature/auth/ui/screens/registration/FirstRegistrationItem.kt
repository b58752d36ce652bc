/*
 * Immutable bundle of values and callbacks for a registration form with an email-or-phone field
 * and a code field. The defaults describe an empty form with the code hidden, the action button
 * disabled and the resend button off.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

import androidx.compose.ui.Modifier
import com.jalnevia.mindpower.feature.auth.R

data class FirstRegistrationItem(
    val modifier: Modifier = Modifier,
    val emailOrPhone: String = "",
    val onEmailOrPhoneChange: (String) -> Unit = {},
    val emailOrPhoneError: String? = null,
    val emailOrPhoneEnable: Boolean = true,
    val codeVisibility: Boolean = false,
    val code: String = "",
    val onCodeChange: (String) -> Unit = {},
    val codeError: String? = null,
    val btnTextId: Int = R.string.reg_btn_empty,
    val onClick: () -> Unit = {},
    val onClickEnable: Boolean = false,
    val timer: String = "00:59",
    val resendBtnEnabled: Boolean = false,
    val onResendClick: () -> Unit = {},
    val onBackClick: () -> Unit = {}
)
