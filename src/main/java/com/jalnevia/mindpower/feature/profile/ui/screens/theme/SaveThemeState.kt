package com.jalnevia.mindpower.feature.profile.ui.screens.theme

/**
 * Phases of a theme save; SAVE and FAILURE end SAVING.
 */
enum class SaveThemeState {
    INITIAL, // not complete/start updating screen
    SAVING, // saving in progress
    SAVE, // theme update finished
    FAILURE, // error while updating theme
}
