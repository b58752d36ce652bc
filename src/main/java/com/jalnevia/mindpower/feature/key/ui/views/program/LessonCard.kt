/*
 * Draws one row of a lesson list in Compose. Each row is an optional white divider followed by an
 * 80dp clickable box that shows the lesson's type label and number, its name and time text, and a
 * lock or arrow icon. The caller sets the row's place in a block through isSeparate and
 * isLessonLast, which switch the divider, the top and bottom padding and the rounding of the
 * bottom corners, so consecutive cards stack into one panel. Clicks are not handled here; they go
 * out through onOpenLessonClick with the lesson id and two flags.
 */
package com.jalnevia.mindpower.feature.key.ui.views.program

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.LessonType
import com.jalnevia.mindpower.core.ui.theme.AppPurpleE8
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.feature.key.R
import com.jalnevia.mindpower.core.ui.R as CoreR

@Composable
fun LessonCard(
    lesson: Lesson,
    onOpenLessonClick: (Int, Boolean, Boolean) -> Unit,
    isLessonLast: Boolean,
    isSeparate: Boolean,
    isSuperuser: Boolean?
) {
    // A card that is not separate gets a divider line above it, joining it to the card before. A
    // separate card gets 4dp of top padding instead. The Divider and the Box are emitted side by
    // side with no wrapping layout, so how they stack depends on the caller's layout.
    if (!isSeparate) {
        Divider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp),
            color = Color.White,
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }

    // Modifier order matters here. Because padding comes before clip, background and clickable,
    // the padded margin stays untinted and does not respond to taps. Only the last card gets 2dp
    // of bottom padding and 4dp rounded bottom corners, which closes off the block.
    Box(
        modifier = Modifier
            .height(80.dp)
            .fillMaxWidth()
            .padding(
                start = 17.dp,
                top = if (isSeparate) 4.dp else 0.dp,
                end = 17.dp,
                bottom = if (isLessonLast) 2.dp else 0.dp
            )
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = if (isLessonLast) 4.dp else 0.dp,
                    bottomStart = if (isLessonLast) 4.dp else 0.dp
                )
            )
            .background(AppPurpleE8.copy(alpha = 0.2f))
            .clickable {
                // The locked flag is true only when isSuperuser is exactly false, so a null
                // isSuperuser lets a locked lesson open as unlocked. The free flag comes from
                // lesson.isFree and does not depend on the user.
                onOpenLessonClick(lesson.id, isSuperuser == false && lesson.locked, lesson.isFree)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The three children carry weights .12, .56 and .12, which total .80. Row normalises
            // the weights, so the width is shared 15%, 70% and 15% among the children.
            Column(
                modifier = Modifier.weight(.12f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // lesson.type is compared with each LessonType's type value. Any value that is
                // neither the lesson nor the practice type falls to the bonus label, and that
                // includes values LessonType does not define.
                val textType = when (lesson.type) {
                    LessonType.LESSON.type -> {
                        stringResource(CoreR.string.key_lesson_type)
                    }

                    LessonType.PRACTICE.type -> {
                        stringResource(CoreR.string.key_practice_type)
                    }

                    else -> {
                        stringResource(CoreR.string.key_bonus_type)
                    }
                }
                Text(
                    text = textType,
                    color = Color.White,
                    style = TextStyle(
                        fontFamily = FontFamily.SansSerif,
                        fontWeight = FontWeight.Medium,
                        fontSize = 8.sp,
                        textAlign = TextAlign.Center
                    )
                )
                // The number is hidden only when the type equals BONUS's type. An unrecognised
                // type shows the bonus label but still shows its number.
                if (lesson.type != LessonType.BONUS.type) {
                    Text(
                        text = lesson.number.toString(),
                        color = Color.White,
                        style = TextStyle(
                            fontFamily = FontFamily.SansSerif,
                            fontWeight = FontWeight.Normal,
                            fontSize = 14.sp
                        )
                    )
                }
            }
            Column(
                modifier = Modifier.weight(.56f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = lesson.name,
                    color = Color.White,
                    style = TextStyle(
                        fontFamily = fonts,
                        fontWeight = FontWeight.Medium,
                        fontSize = 15.sp
                    )
                )
                // The time text is the secondary line, drawn smaller in 60% white below the name.
                Text(
                    text = lesson.time,
                    color = Color.White.copy(alpha = 0.6f),
                    style = TextStyle(
                        fontFamily = FontFamily.SansSerif,
                        fontWeight = FontWeight.Normal,
                        fontSize = 10.sp
                    )
                )
            }

            // The icon depends only on lesson.locked. The locked flag sent on click also depends
            // on isSuperuser, so the two can disagree. When unlocked, the down arrow is rotated
            // -90 degrees, a quarter turn counterclockwise, so it points right.
            Image(
                painter = if (lesson.locked) {
                    painterResource(id = R.drawable.ic_lock_lesson)
                } else {
                    painterResource(id = R.drawable.ic_arrow_down)
                },
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .weight(.12f)
                    .rotate(if (lesson.locked) 0f else -90f)
            )
        }
    }
}

/**
 * The preview shows a mock lesson as a middle card of a block, with a divider and square corners.
 * Because isSuperuser is null, a click would report the lesson as unlocked.
 */
@Composable
@Preview
fun LessonCardPreview() {
    MindPowerTheme {
        LessonCard(
            lesson = Lesson.mock(),
            onOpenLessonClick = { _, _, _ -> },
            isLessonLast = false,
            isSeparate = false,
            isSuperuser = null
        )
    }
}
