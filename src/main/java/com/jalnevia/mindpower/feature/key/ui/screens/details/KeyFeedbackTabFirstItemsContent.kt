/*
 * Draws one feedback video card as a lazy list item by casting items[index] to FeedbackVideo, so
 * the list must hold a FeedbackVideo at that position or the cast throws. The card gets a
 * KeyFeedbackTabScroll built from the given scope and list state, plus the item's onVideoPlaying
 * callback.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.model.FeedbackVideo
import com.jalnevia.mindpower.feature.key.ui.views.feedback.FeedbackVideoCard

import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.KeyFeedbackTabFirstItemsContent(
    items: List<Any>,
    index: Int,
    keyFeedbackTabItem: KeyFeedbackTabItem,
    coroutineScope: CoroutineScope,
    state: LazyListState,
) {
    val video = items[index] as FeedbackVideo
    Spacer(modifier = Modifier.height(28.dp))
    FeedbackVideoCard(
        video,
        KeyFeedbackTabScroll(
            coroutineScope = coroutineScope,
            state = state
        ),
        keyFeedbackTabItem.onVideoPlaying
    )
    Spacer(modifier = Modifier.height(12.dp))
}
