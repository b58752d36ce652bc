package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.runtime.MutableState

internal class FeedbackMessagesPageLoader(
    private val keyFeedbackTabItem: KeyFeedbackTabItem,
    private val messagesPage: MutableState<Int>,
) : suspend (Int?) -> Unit {
    // Requests the next page once the last visible item is within five of the end
    override suspend fun invoke(index: Int?) {
        // It never advances while loading is set or all messages are loaded. A null index never
        // triggers.
        if (!keyFeedbackTabItem.loading
            && !keyFeedbackTabItem.allFeedbackMessagesLoaded
            && index != null
            && index >= (keyFeedbackTabItem.feedbackMessages?.size ?: 0) - 5
        ) {
            // Only the page counter advances here. With 30 messages loaded, any index of 25 or
            // more triggers it.
            messagesPage.value += 1
        }
    }
}
