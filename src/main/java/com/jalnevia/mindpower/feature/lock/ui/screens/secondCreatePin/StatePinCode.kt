/*
 * Lists the PIN-confirmation outcomes, starting at INIT until four digits arrive.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin

enum class StatePinCode {
    INIT,
    NEXT,
    NEXT_TO_BIOMETRIC,
    FAILURE
}
