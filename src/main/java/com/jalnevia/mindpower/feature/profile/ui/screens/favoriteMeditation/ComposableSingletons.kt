package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation

import androidx.compose.runtime.Composable

import com.jalnevia.mindpower.core.model.Meditation

/**
 * Renders the content with two mock favorites and no saved items; every callback does nothing.
 */
@Suppress("Unused")
internal val lambda1: @Composable (() -> Unit) =
    {
        FavoriteMeditationsContent(
            onDelete = { },
            favorites =
                listOf(
                    Meditation.mock(),
                    Meditation.mock(),
                ),
            saved = emptyList(),
            onMeditationClick = { },
            onArrowBackButtonClick = { },
            onProgressClick = { },
        )
    }
