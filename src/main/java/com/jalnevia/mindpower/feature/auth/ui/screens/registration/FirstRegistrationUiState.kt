/*
 * Holds one immutable snapshot of the first registration screen: the entered email or phone and
 * code, their errors, button and timer state, and snackbar or dialog messages.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

import com.jalnevia.mindpower.feature.auth.R

/**
 * Defaults give the starting screen, with the code view hidden, the main button disabled and time
 * at "00:59"; codeError starts as an empty string, while emailOrPhoneError starts as null.
 */
data class FirstRegistrationUiState(
    val state: FirstRegState = FirstRegState.INIT,
    val emailOrPhone: String = "",
    val emailOrPhoneError: String? = null,
    val emailOrPhoneEnable: Boolean = true,
    val codeViewVisible: Boolean = false,
    val code: String = "",
    val codeError: String? = "",
    val btnEnable: Boolean = false,
    val btnTextId: Int = R.string.reg_btn_empty,
    val resendBtnEnabled: Boolean = false,
    val time: String = "00:59",
    val snackBarState: Int = 0,
    val snackBarMessage: String = "",
    val snackBarError: Boolean = false,
    val dialogError: String? = null
)
