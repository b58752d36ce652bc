/*
 * Renders one lazy-list row of lesson description text: a 16 dp gap taken from Dimens, then the
 * stored string in white 12 sp regular-weight type in the shared fonts family.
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

internal class LessonDescriptionTabDescriptionItem(
    private val descriptionAbove: String,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The gap is placed before the text, so each row carries its own top spacing and the list
        // does not need to add any.
        Spacer(modifier = Modifier.height(Dimens.DIMEN_16))
        Text(
            text = descriptionAbove,
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                fontFamily = fonts
            )
        )
    }
}
