/*
 * Renders a lesson's resource block inside a lazy list item: a top gap, then a row holding a thin
 * white vertical line beside a column of text. The row is sized to the intrinsic height of its
 * children, so the line's length follows the text column next to it. The title and the description
 * each appear only when they are non-null and not blank, and the title carries its own spacer so
 * that nothing is left behind when it is missing.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.core.ui.theme.fonts


// Resource block: a white vertical divider next to the lesson's optional resource title and description.
internal class LessonResourceItem(
    private val lesson: Lesson,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // A DIMEN_18 gap separates this block from whatever the list draws above it.
        Spacer(modifier = Modifier.height(Dimens.DIMEN_18))
        // IntrinsicSize.Min gives the row the minimum intrinsic height of its children, so
        // fillMaxHeight on the divider below matches the text column instead of stretching to the
        // available space.
        Row(
            modifier =
                Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The line is DIMEN_1 wide and as tall as the row.
            Divider(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .width(Dimens.DIMEN_1),
                color = Color.White,
            )
            // A DIMEN_16 gap keeps the text off the line.
            Spacer(modifier = Modifier.width(Dimens.DIMEN_16))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title or a blank one such as "  " renders nothing, including the DIMEN_6
                // spacer beneath it.
                lesson.resourceTitle?.let { resourceTitle ->
                    if (resourceTitle.isNotBlank()) {
                        Text(
                            text = resourceTitle,
                            style =
                                TextStyle(
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = fonts,
                                ),
                        )
                        // The spacer sits inside the title branch, so with no title the
                        // description starts flush at the top of the column.
                        Spacer(modifier = Modifier.height(Dimens.DIMEN_6))
                    }
                }

                // The description follows the same null-or-blank rule, at 12sp against the title's
                // 14sp, and has no trailing spacer.
                lesson.resourceDescription?.let { description ->
                    if (description.isNotBlank()) {
                        Text(
                            text = description,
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
            }
        }
    }
}
