/*
 * Renders a lesson title row: a 20 dp gap from Dimens, then the title in white 20 sp medium-weight
 * text in the shared fonts family.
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

internal class LessonDescriptionTabTitleItem(
    private val title: String,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Same layout as the description row, but the larger gap, size and weight set the title
        // apart from the body text below it.
        Spacer(modifier = Modifier.height(Dimens.DIMEN_20))
        Text(
            text = title,
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.W500,
                fontFamily = fonts
            )
        )
    }
}
