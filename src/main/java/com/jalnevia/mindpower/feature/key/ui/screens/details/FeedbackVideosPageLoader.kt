package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.runtime.MutableState

internal class FeedbackVideosPageLoader(
    private val keyFeedbackTabItem: KeyFeedbackTabItem,
    private val videosPage: MutableState<Int>,
) : suspend (Int?) -> Unit {
    // Requests the next page once the last visible item is within five of the end
    override suspend fun invoke(index: Int?) {
        // An empty list gives a threshold of -5, so any non-null index qualifies.
        if (!keyFeedbackTabItem.loading
            && !keyFeedbackTabItem.allFeedbackVideosLoaded
            && index != null
            && index >= (keyFeedbackTabItem.feedbackVideos?.size ?: 0) - 5
        ) {
            // Only the page counter advances here. With 20 videos loaded, any index of 15 or more
            // triggers it.
            videosPage.value += 1
        }
    }
}
