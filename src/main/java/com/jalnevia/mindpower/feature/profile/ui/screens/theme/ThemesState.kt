/*
 * Tracks whether themes are still loading or have finished loading.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

enum class ThemesState {
    LOADING,
    COMPLETED
}
