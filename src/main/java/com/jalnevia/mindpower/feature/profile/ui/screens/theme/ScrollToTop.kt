/*
 * Animates the list back to its first item, suspending until done.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
