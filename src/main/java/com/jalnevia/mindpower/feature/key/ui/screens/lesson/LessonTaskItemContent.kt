/*
 * Renders the practice part of a lesson row in a lazy list: an optional title, an optional
 * description and, when the lesson reports goals available, a tappable goals card. The card's open
 * or closed state lives in one remembered Boolean that starts false. It is read and written only
 * through the two private helpers. The goal text variant, the arrow rotation and the animated goal
 * list all read that same state, so one tap recomposes all three together. The goal rows come from
 * a separate private composable that is composed only while the card is shown open or is animating
 * closed.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.White30F
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.feature.key.R

/**
 * Each section is emitted only when its data is present, and each one brings its own leading
 * spacer, so absent sections leave no gap.
 */
@Composable
internal fun LazyItemScope.LessonTaskItemContent(lesson: Lesson) {
    // A null or empty title skips both the spacer and the text; a title of only spaces still
    // passes and draws.
    if (!lesson.practiceTitle.isNullOrEmpty()) {
        Spacer(Modifier.height(Dimens.DIMEN_8))
        Text(
            text = lesson.practiceTitle ?: "",
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fonts
            )
        )
    }
    if (!lesson.practiceDescription.isNullOrEmpty()) {
        Spacer(Modifier.height(Dimens.DIMEN_6))
        Text(
            text = lesson.practiceDescription ?: "",
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fonts
            )
        )
    }
    // The card's state is created only inside this branch, so lessons without goals hold no
    // expansion state.
    if (lesson.isGoalsAvailable()) {
        Spacer(Modifier.height(Dimens.DIMEN_28))
        // Plain remember rather than rememberSaveable: the card goes back to collapsed when this
        // item leaves composition, for example after scrolling far out of the lazy list.
        val mutableState: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Goals card: tapping it toggles between the collapsed and the expanded goal text
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(White30F, RoundedCornerShape(Dimens.DIMEN_4))
                .clickable { setExpanded(mutableState, !isExpanded(mutableState)) }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Paddings.PADDING_22, vertical = Paddings.PADDING_18),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text is the only weighted child of the row, so it takes all width left after
                // the fixed-size arrow. A null goal text shows as empty.
                Text(
                    text = if (isExpanded(mutableState)) {
                        lesson.practiceGoalTextExpanded ?: ""
                    } else {
                        lesson.practiceGoalTextCollapsed ?: ""
                    },
                    modifier = Modifier.weight(0.8f),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fonts
                    )
                )
                // The arrow is drawn unrotated when open and turned 90 degrees counterclockwise
                // when closed. The turn happens at once and is not animated with the list.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.DIMEN_24)
                        .rotate(if (isExpanded(mutableState)) 0.0f else -90.0f)
                )
            }
            // Both transitions are remembered so the same objects are reused across recompositions
            // instead of being rebuilt on every tap.
            val enterTransition: EnterTransition = remember {
                // The list grows downward from the top edge and fades in over the same 300 ms.
                expandVertically(
                    animationSpec = tween(300),
                    expandFrom = Alignment.Top
                ) + fadeIn(animationSpec = tween(300))
            }
            val exitTransition: ExitTransition = remember {
                shrinkVertically(
                    animationSpec = tween(300),
                    shrinkTowards = Alignment.Top
                ) + fadeOut(animationSpec = tween(300))
            }
            // This reads the same state as the header, so the list opens in step with the text
            // swap and the arrow turn.
            AnimatedVisibility(
                visible = isExpanded(mutableState),
                enter = enterTransition,
                exit = exitTransition
            ) {
                LessonGoalsContent(lesson)
            }
        }
        // The large trailing gap follows the card only. Without goals, the description ends the
        // item with no bottom spacing.
        Spacer(Modifier.height(Dimens.DIMEN_34))
    }
}

/**
 * Reads the state value, so callers inside composition subscribe to its changes and recompose when
 * it flips.
 */
private fun isExpanded(mutableState: MutableState<Boolean>): Boolean {
    return mutableState.value
}

/**
 * Writing the state schedules recomposition of every reader above.
 */
private fun setExpanded(mutableState: MutableState<Boolean>, expanded: Boolean) {
    mutableState.value = expanded
}

/**
 * The practice goals, one row each behind a goal dot, shown inside the expanded goals card.
 */
@Composable
private fun LessonGoalsContent(lesson: Lesson) {
    Column(
        modifier = Modifier.padding(
            start = Paddings.PADDING_22,
            end = Paddings.PADDING_22,
            bottom = Paddings.PADDING_18
        )
    ) {
        // A null goal list draws no rows, and neither does an empty list. The padded column still
        // adds its bottom padding under the header.
        lesson.practiceGoals?.forEach { goal ->
            Row(
                modifier = Modifier.padding(vertical = Dimens.DIMEN_4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_goal_dot),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.DIMEN_8)
                )
                // An 8-unit gap matches the 8-unit dot, so every goal's text starts at the same
                // indent.
                Spacer(Modifier.width(Dimens.DIMEN_8))
                Text(
                    text = goal,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fonts
                    )
                )
            }
        }
    }
}
