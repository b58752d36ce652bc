/*
 * Renders the top of the feedback tab inside a lazy list item. The description and the formatted
 * count are each shown only when non-null, each followed by its own spacer, and a two-entry
 * switcher comes after them. The switcher's clicks go through KeyFeedbackTabFeedbackClick to the
 * item's onFeedbackTabClick, and its selection is read from selectedFeedbackTabIndex, so the item
 * holds the tab state.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.components.SwitcherRow
import com.jalnevia.mindpower.feature.key.R as KeyR

// Header of the feedback tab: optional description, optional feedback count and the video/messages switcher.
@Composable
internal fun LazyItemScope.KeyFeedbackTabContent(
    keyFeedbackTabItem: KeyFeedbackTabItem,
) {
    // A null description skips both the text and its 24 dp gap, so the count moves up.
    keyFeedbackTabItem.description?.let { description ->
        Text(
            text = description,
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
    // The count fills the placeholder in key_feedbacks_count; a null count hides this line and its
    // 28 dp spacer.
    keyFeedbackTabItem.count?.let { count ->
        Text(
            text = stringResource(
                R.string.key_feedbacks_count,
                count
            ),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
        Spacer(modifier = Modifier.height(28.dp))
    }
    // Entry order sets the switcher indices, with video first and messages second; the two icons
    // come from different resource modules.
    listOf(
        Pair(
            first = stringResource(R.string.key_feedbacks_video),
            second = R.drawable.ic_play
        ),
        Pair(
            first = stringResource(R.string.key_feedbacks_messages),
            second = KeyR.drawable.ic_comment
        )
    ).run {
        SwitcherRow(
            this,
            KeyFeedbackTabFeedbackClick(
                item = keyFeedbackTabItem
            ),
            keyFeedbackTabItem.selectedFeedbackTabIndex
        )
    }
}
