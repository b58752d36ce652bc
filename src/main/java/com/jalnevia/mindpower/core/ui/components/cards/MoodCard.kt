/*
 * Shows one mood as a tappable card, mapping its fields into a BaseCardItem for BaseCard in the
 * same way as the meditation card, but with the mood icon. The preview clears kind and level to
 * show the card with an empty subtitle.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.model.Mood
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

@Composable
fun MoodCard(
    onClick: () -> Unit,
    mood: Mood,
    modifier: Modifier = Modifier
        .padding(8.dp)
        .width(150.dp),
) {
    // A null kind or level becomes "". If both are null, the subtitle falls to the else branch and
    // is the empty string.
    val kind = mood.kind?.name ?: ""
    val level = mood.level?.name ?: ""
    // Kind and level are joined with a bullet only when both are present
    val subtitle = if (kind.isNotEmpty() && level.isNotEmpty()) "$kind•$level" else "$kind$level"
    BaseCard(
        BaseCardItem(
            onClick = onClick,
            modifier = modifier,
            imageUrl = mood.imageUrl,
            icon = R.drawable.ic_mood,
            title = mood.name,
            text = subtitle,
            favorite = mood.favorite,
            locked = mood.locked,
            isNew = mood.isNew,
        )
    )
}

@Preview
@Composable
private fun MoodCardPreview() {
    MindPowerTheme {
        // With kind and level both null, "$kind$level" evaluates to "", so this preview covers the
        // card with no subtitle text.
        MoodCard(
            onClick = { },
            mood = Mood.mock().copy(
                name = "List item",
                kind = null,
                level = null,
            )
        )
    }
}
