/*
 * Shows one meditation as a tappable card by copying its fields into a BaseCardItem and passing
 * that to BaseCard, with the meditation icon. The subtitle is built from the names of the
 * meditation's kind and level. A preview renders a locked mock meditation inside the app theme.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.model.Meditation
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

/**
 * A caller's modifier replaces this default entirely, so callers who want the 8dp padding and
 * 150dp width must supply them again.
 */
@Composable
fun MeditationCard(
    onClick: () -> Unit,
    meditation: Meditation,
    modifier: Modifier = Modifier
        .padding(8.dp)
        .width(150.dp),
) {
    // A null kind or level becomes an empty string, so it drops out of the subtitle instead of
    // printing "null". For example, a kind with a null level gives just the kind name, with no
    // bullet.
    val kind = meditation.kind?.name ?: ""
    val level = meditation.level?.name ?: ""
    // Kind and level are joined with a bullet only when both are present
    val subtitle = if (kind.isNotEmpty() && level.isNotEmpty()) "$kind•$level" else "$kind$level"
    BaseCard(
        BaseCardItem(
            onClick = onClick,
            modifier = modifier,
            imageUrl = meditation.imageUrl,
            icon = R.drawable.ic_meditation,
            title = meditation.name,
            text = subtitle,
            favorite = meditation.favorite,
            locked = meditation.locked,
            isNew = meditation.isNew,
        )
    )
}

@Preview
@Composable
fun MeditationCardPreview() {
    MindPowerTheme {
        // The mock sets both kind and level, so the preview shows the joined subtitle.
        MeditationCard(
            onClick = { },
            meditation = Meditation.mock().copy(
                name = "List item",
                duration = 10,
                locked = true
            )
        )
    }
}
