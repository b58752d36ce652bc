/*
 * Overloads KeyCard for one LessonAudio, reusing the key icon while carrying the lesson's favorite
 * and locked state; unlike the Key version, the caller must supply the modifier.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.jalnevia.mindpower.core.model.LessonAudio
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

@Composable
fun KeyCard(
    onClick: () -> Unit,
    modifier: Modifier,
    keyLessonAudio: LessonAudio
) {
    // Null image, display name or title each become empty strings; isNew is fixed false, and no
    // lesson count or category flag is passed.
    BaseCard(
        baseCardItem = BaseCardItem(
            onClick = onClick,
            modifier = modifier,
            imageUrl = keyLessonAudio.imageUrl ?: "",
            icon = R.drawable.ic_key,
            title = keyLessonAudio.displayName ?: "",
            text = keyLessonAudio.title ?: "",
            favorite = keyLessonAudio.favorite,
            locked = keyLessonAudio.locked,
            isNew = false
        )
    )
}

@Preview(showBackground = true)
@Composable
fun KeyCardPreview() {
    MindPowerTheme {
    }
}
