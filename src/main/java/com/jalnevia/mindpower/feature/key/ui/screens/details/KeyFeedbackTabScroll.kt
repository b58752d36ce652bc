package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Nudges the list by a couple of pixels in the direction it can still move.
internal class KeyFeedbackTabScroll(
    private val coroutineScope: CoroutineScope,
    private val state: LazyListState,
) : Function0<Unit> {
    override fun invoke() {
        // scrollBy suspends, so it has to run inside a coroutine.
        coroutineScope.launch {
            // Moves forward by 2px when possible, otherwise back by 2px, so the list shifts even
            // at its end.
            state.scrollBy(
                if (state.canScrollForward)
                    2f
                else -2f
            )
        }
    }
}
