/*
 * Holds the confirmation screen's outcome and how many PIN digits are entered.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin

data class SecondCreatePinUiState(
    val statePinCode: StatePinCode = StatePinCode.INIT,
    val num: Int = 0
)
