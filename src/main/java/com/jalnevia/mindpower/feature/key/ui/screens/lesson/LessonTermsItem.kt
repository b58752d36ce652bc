/*
 * Draws a lesson's terms section in a lazy list: a heading from string resources, then a dots
 * slider over the lesson's resource terms.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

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
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.feature.key.ui.views.resources.SliderWithDots

internal class LessonTermsItem(private val lesson: Lesson) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(Dimens.DIMEN_8))
        // The title comes from resources, so it follows the device locale, while its style is set
        // inline at 20 sp, medium weight.
        Text(
            text = stringResource(R.string.lesson_terms_title),
            style =
                TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts,
                ),
        )
        Spacer(modifier = Modifier.height(Dimens.DIMEN_18))
        // When resourceTerms is null no slider is drawn, but the heading and both spacers still
        // appear.
        lesson.resourceTerms?.let { SliderWithDots(terms = it) }
    }
}
