/*
 * Renders one collapsible course module: a tappable header card and, under it, an animated list of
 * that module's lessons. ModuleCard draws the header and hands the lessons, the click callback and
 * isSuperuser to LessonsList. LessonsList passes each lesson on to LessonCard. The shared state is
 * moduleState.isExpanded. A tap on the header flips it, and that one flag sets both the header's
 * corner shape and whether the lesson list is shown, so the two stay in step.
 */
package com.jalnevia.mindpower.feature.key.ui.views.program

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.Module
import com.jalnevia.mindpower.core.ui.R as CoreUiR
import com.jalnevia.mindpower.core.ui.theme.black43
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.key.R
import com.jalnevia.mindpower.feature.key.ui.screens.details.ModuleState

/**
 * Emits two siblings, the header Box and LessonsList, so the caller's layout decides how they
 * stack. onLessonClick is never called here; it is only forwarded to each LessonCard.
 */
@Composable
fun ModuleCard(
    module: Module,
    moduleState: ModuleState,
    onLessonClick: (lessonId: Int, isCompleted: Boolean, isFirstLesson: Boolean) -> Unit,
    isSuperuser: Boolean?
) {
    // When expanded, the bottom corners drop to 0dp so the header meets the lesson list squarely.
    // When collapsed, all four corners are 4dp. The clip comes before background, so the
    // translucent fill follows the rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 17.dp, top = 4.dp, end = 17.dp, bottom = 0.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 4.dp,
                    topEnd = 4.dp,
                    bottomEnd = if (moduleState.isExpanded) 0.dp else 4.dp,
                    bottomStart = if (moduleState.isExpanded) 0.dp else 4.dp
                )
            )
            .background(black43.copy(alpha = 0.3f))
            .clickable {
                // This is the only writer of isExpanded in this code. Both the corner radii above
                // and the visible flag passed to LessonsList at the end of ModuleCard read it.
                moduleState.isExpanded = !(moduleState.isExpanded)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The weights are relative, and they sum to 0.8 (0.12 + 0.56 + 0.12). The number column
        // and the arrow each get 0.12 / 0.8 = 15% of the row width, and the text column gets 70%.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Stacks a small label above the module number, both centred in the narrow left
            // column.
            Column(
                modifier = Modifier
                    .weight(0.12f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = CoreUiR.string.key_module),
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 8.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    )
                )

                Text(
                    text = module.number.toString(),
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    )
                )
            }
            // The 16dp spacers at the top and bottom give the card its vertical padding, since the
            // Box adds none on those sides beyond the 4dp top padding.
            Column(
                modifier = Modifier.weight(0.56f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = module.name,
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts,
                    )
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = module.shortDescription,
                    color = Color.White.copy(alpha = 0.6f),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Places a label beside module.result with a 17dp gap. The Row has no weights, so
                // a long result takes whatever width the 70% column leaves.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = CoreUiR.string.key_module_result),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = fonts,
                        )
                    )
                    Spacer(modifier = Modifier.width(17.dp))
                    Text(
                        text = module.result,
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = fonts,
                        )
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The arrow carries a null contentDescription, so accessibility services skip it. The
            // same drawable is used whether the card is expanded or collapsed.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .weight(0.12f)
            )
        }
    }
    // Because the list sits outside the Box, it is not clipped by the header's shape and does not
    // share its click handler. Tapping a lesson does not collapse the module.
    LessonsList(module.moduleItems, moduleState.isExpanded, onLessonClick, isSuperuser)
}

/**
 * Shows the lessons only while isExpanded is true. Each lesson is passed to LessonCard as a joined
 * item (isSeparate = false), with the callback and the nullable isSuperuser forwarded unchanged.
 */
@Composable
fun LessonsList(
    moduleItems: List<Lesson>,
    isExpanded: Boolean,
    onLessonClick: (lessonId: Int, isCompleted: Boolean, isFirstLesson: Boolean) -> Unit,
    isSuperuser: Boolean?
) {
    // remember keeps the same transition object across recompositions instead of rebuilding it
    // each time. plus runs the 300 ms vertical expand from the top and the 300 ms fade-in
    // together.
    val enterTransition = remember {
        expandVertically(
            animationSpec = tween(300),
            expandFrom = Alignment.Top,
        ).plus(fadeIn(animationSpec = tween(300)))
    }

    // This mirrors the enter transition: the list shrinks toward the top while fading out, both
    // over 300 ms.
    val exitTransition = remember {
        shrinkVertically(
            animationSpec = tween(300),
            shrinkTowards = Alignment.Top,
        ).plus(fadeOut(animationSpec = tween(300)))
    }

    // When isExpanded turns false, the lessons stay composed until the exit animation finishes,
    // then leave the composition.
    AnimatedVisibility(
        visible = isExpanded,
        enter = enterTransition,
        exit = exitTransition
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the last lesson gets isLessonLast = true; for three lessons that is index
            // 2. An empty list leaves the Column empty, so expanding shows nothing.
            moduleItems.forEachIndexed { index, lesson ->
                LessonCard(
                    lesson = lesson,
                    onOpenLessonClick = onLessonClick,
                    isLessonLast = index == moduleItems.size - 1,
                    isSeparate = false,
                    isSuperuser = isSuperuser
                )
            }
        }
    }
}

/**
 * The preview entry point for the IDE's design tools. It takes no parameters, because the preview
 * renderer calls it without arguments.
 */
@Preview(showBackground = true, backgroundColor = 0xFF676E7A)
@Composable
fun ModuleCardPreview() {
    MindPowerTheme {
    }
}
