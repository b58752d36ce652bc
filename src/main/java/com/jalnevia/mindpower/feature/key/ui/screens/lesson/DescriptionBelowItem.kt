/*
 * Shows a fixed description string in a lazy list as small white text, pushed down by a spacer.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.core.ui.theme.fonts

/**
 * The text is fixed at construction, so showing different text needs a new instance.
 */
internal class DescriptionBelowItem(private val descriptionBelow: String) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(Dimens.DIMEN_24))
        // Colour, size, weight and font are set here directly rather than taken from a surrounding
        // text style.
        Text(
            text = descriptionBelow,
            style =
            TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fonts,
            ),
        )
    }
}
