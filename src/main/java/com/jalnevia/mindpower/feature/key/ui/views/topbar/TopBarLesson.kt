/*
 * Draws the lesson screen's top bar. TopBarLesson fixes the back arrow and forwards everything
 * else to the private TopBarTemplate. TopBarTemplate lays out one row below the status bar: a
 * square back slot, a centred title, and a square right slot holding the title icon followed by
 * any actions. Because TopBarLesson's subtitle is a non-null String, bars built through it always
 * take the title-plus-subtitle branch. Two previews render it, one without and one with
 * MindPowerTheme.
 */
package com.jalnevia.mindpower.feature.key.ui.views.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.core.ui.theme.grayFD

/**
 * Renders the bar with placeholder strings and no theme wrapper.
 */
@Preview
@Composable
private fun topBarLessonPreview(){
    TopBarLesson(
        title = "title",
        subtitle = "subtitle",
        onBackClick = {},
    )
}

/**
 * Callers choose the title icon and the actions. Passing null for iconContent removes the key
 * icon, while actionContent defaults to drawing nothing.
 */
@Composable
internal fun TopBarLesson(
    iconContent: @Composable (() -> Unit)? = topBarLessonKeyIcon,
    title: String,
    subtitle: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionContent: @Composable () -> Unit = topBarLessonEmptyContent,
) {
    // A subtitle is always passed here, so the single-line title branch in TopBarTemplate is never
    // reached from this function.
    TopBarTemplate(
        titleIconContent = iconContent,
        titleText = title,
        subtitle = subtitle,
        backIconContent = topBarLessonIconContent,
        onBackClick = onBackClick,
        actionContent = actionContent,
        modifier = modifier,
    )
}

/**
 * The default for actionContent, so the right slot shows only the title icon unless actions are
 * supplied.
 */
private val topBarLessonEmptyContent: @Composable () -> Unit = { }

/**
 * The back arrow drawn inside the back IconButton, tinted white to match the title.
 */
private val topBarLessonIconContent: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_navigate_before),
        null,
        tint = Color.White,
    )
}

/**
 * The key shown beside the title by default.
 */
private val topBarLessonKeyIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_key),
        contentDescription = "Key Icon",
        tint = Color.White,
    )
}

/**
 * Used for both the row height and the two square side slots. The side slots therefore take 56 dp
 * each, and the title gets the rest of the width.
 */
private val topBarHeight = 56.dp
/**
 * The bar the lesson top bar draws: back slot, title with optional subtitle, and the title icon
 * (the key by default) followed by the actions in the right slot.
 */
@Composable
private fun TopBarTemplate(
    titleIconContent: @Composable (() -> Unit)?,
    titleText: String,
    subtitle: String?,
    backIconContent: @Composable () -> Unit,
    onBackClick: (() -> Unit)?,
    actionContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // statusBarsPadding is applied before height, so the inset is added outside the 56 dp. Total
    // height is the status bar inset plus 56 dp.
    Row (
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(topBarHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This box keeps its 56 dp even when there is no back button. With equal boxes on both
        // sides, the weighted title stays centred.
        Box (
            modifier = Modifier
                .size(topBarHeight),
            contentAlignment = Alignment.TopStart,
        ) {
            // When onBackClick is null, no button is drawn and the slot stays empty.
            onBackClick?.let {
                IconButton(
                    onClick = it,
                    modifier = Modifier.fillMaxSize()
                ) {
                    backIconContent()
                }
            }
        }
        // A null subtitle falls through to the single centred title line below.
        if (subtitle != null) {
            // weight(1f) gives the column all the width left after the two 56 dp slots.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = titleText,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = fonts,
                        lineHeight = 16.sp,
                    )
                )
                // The grey colour comes from the TextStyle, because no color argument is set on
                // this Text.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = grayFD,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = fonts,
                        lineHeight = 16.sp,
                    )
                )
            }
        }
        else {
            // Uses the same style as the title in the subtitle branch, so the title looks the same
            // with or without a subtitle.
            Text(
                modifier = Modifier.weight(1f),
                text = titleText,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = fonts,
                    lineHeight = 16.sp,
                )
            )
        }
        // The title icon and the actions are measured together inside this single 56 dp square.
        Box(
            modifier = Modifier.size(topBarHeight),
            contentAlignment = Alignment.Center,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null title icon is skipped; otherwise it is drawn before the actions.
                titleIconContent?.invoke()
                actionContent()
            }
        }
    }

}


@Preview(
)
@Composable
private fun TopBarPreview() {
    // Shows the bar in the app theme with sample lesson text.
    MindPowerTheme{
        TopBarLesson(
            title = "NLP for Work",
            subtitle = "Lesson 10",
            onBackClick = { }
        )
    }
}
