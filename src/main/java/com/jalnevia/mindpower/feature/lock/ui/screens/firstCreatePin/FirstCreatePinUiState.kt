/*
 * Holds the pin string, set once four digits are entered, and the digit count.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin

data class FirstCreatePinUiState(
    val pin: String? = null,
    val num: Int = 0
)
