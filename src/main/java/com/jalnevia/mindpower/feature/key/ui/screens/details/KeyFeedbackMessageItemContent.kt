/*
 * Draws one feedback message in a lazy list: the message card sits between two equal 23 dp
 * spacers, followed by a white divider. The message is taken from items by position. Whether the
 * divider is drawn is decided against the separate messages list.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.model.FeedbackMessage
import com.jalnevia.mindpower.feature.key.ui.views.feedback.FeedbackMessageCard

internal class KeyFeedbackMessageItemContent(
    private val items: List<FeedbackMessage>,
    private val messages: List<FeedbackMessage>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be a valid position in items, or this lookup throws.
        val message = items[index]

        Spacer(Modifier.height(23.dp))
        FeedbackMessageCard(message)
        Spacer(Modifier.height(23.dp))

        // Separator between messages, not after the last one
        if (index < messages.lastIndex) {
            // With three messages, lastIndex is 2, so indices 0 and 1 get a divider and index 2
            // does not.
            Divider(color = Color.White, thickness = 1.dp, startIndent = 0.dp)
        }
    }
}
