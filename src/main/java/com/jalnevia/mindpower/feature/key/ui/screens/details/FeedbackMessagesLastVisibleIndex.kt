/*
 * Reports the index of the last list item currently laid out on screen, or null when nothing is
 * visible.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.foundation.lazy.LazyListState

internal class FeedbackMessagesLastVisibleIndex(
    private val state: LazyListState,
) : () -> Int? {
    override fun invoke(): Int? = state.layoutInfo
        .visibleItemsInfo.lastOrNull()?.index
}
