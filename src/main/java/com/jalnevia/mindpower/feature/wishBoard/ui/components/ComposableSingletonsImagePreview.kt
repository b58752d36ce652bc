/*
 * Provides one reusable Box content lambda that emits nothing, for callers that require a BoxScope
 * block.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ComposableSingletonsImagePreviewKt {
    @Suppress("ktlint")
    internal val emptyBoxContent: @Composable BoxScope.() -> Unit = { }
}
