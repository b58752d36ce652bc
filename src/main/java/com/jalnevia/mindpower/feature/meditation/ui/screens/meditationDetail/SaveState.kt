/*
 * Save status with three values; UNKNOWN is the default in the detail screen's state.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail

enum class SaveState {
    UNKNOWN,
    NOT_SAVED,
    SAVED
}
