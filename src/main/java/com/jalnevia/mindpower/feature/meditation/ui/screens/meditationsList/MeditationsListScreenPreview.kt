/*
 * Renders MeditationsListContent for the Compose tooling preview, with two mock meditations, no
 * image and callbacks that do nothing.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.model.Meditation
import com.jalnevia.mindpower.feature.meditation.R

/**
 * With showSystemUi set to false, only the composable is drawn, without the device's system bars.
 */
@Preview(
    showSystemUi = false,
)
@Composable
private fun MeditationsListScreenPreview() {
    // The category name comes from stringResource, which only works inside a composable, so it is
    // resolved here rather than hard-coded.
    MeditationsListContent(
        MeditationsListContentItem(
            onBackClick = {},
            image = null,
            categoryName = stringResource(R.string.md_title_meditations),
            meditations = listOf(
                Meditation.mock(),
                Meditation.mock()
            ),
            onMeditationClick = { _, _ ->},
            onLockClick = {},
            sortedList = listOf(R.string.md_all)
        )
    )
}
