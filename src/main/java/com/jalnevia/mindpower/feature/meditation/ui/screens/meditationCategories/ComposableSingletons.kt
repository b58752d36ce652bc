package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable lambda instances used by the categories screen
internal object ComposableSingletons {
    val lambda1: @Composable LazyItemScope.() -> Unit = {}
    /**
     * Renders the content with no-op callbacks, both flags false and an empty category list.
     */
    val lambda2: @Composable () -> Unit = { MeditationCategoriesContent(
        {},{}, false,
        false, emptyList(), {},{_,_ ->},{}
    ) }
}
