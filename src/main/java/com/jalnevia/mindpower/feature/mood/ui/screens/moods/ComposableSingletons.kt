/*
 * Holds a composable lambda that draws MoodsListContent from hard-coded values, with no view model
 * or repository involved.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.moods

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.model.Mood
import com.jalnevia.mindpower.feature.mood.R

object ComposableSingletons {
    /**
     * Uses two mock moods, a null image, no-op callbacks and only the mood_all string for
     * sortedList.
     */
    internal val lambda1: @Composable () -> Unit = {
        MoodsListContent(
            MoodsListContentItem(
                onBackClick = {},
                image = null,
                categoryName = stringResource(R.string.mood_title_for_list),
                moods = listOf(Mood.mock(), Mood.mock()),
                onMoodClick = { _, _ -> },
                onLockClick = {},
                sortedList = listOf(R.string.mood_all)
            ),
        )
    }
}
