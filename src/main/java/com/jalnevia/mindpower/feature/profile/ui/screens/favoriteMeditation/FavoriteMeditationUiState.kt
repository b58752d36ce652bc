/*
 * Holds the favorite and saved meditation lists for the screen, both starting empty.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation

import com.jalnevia.mindpower.core.model.Meditation

data class FavoriteMeditationUiState(
    val favorites: List<Meditation> = emptyList(),
    val saved: List<Meditation> = emptyList(),
)
