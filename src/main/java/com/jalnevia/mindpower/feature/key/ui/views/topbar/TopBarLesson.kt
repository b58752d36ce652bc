package com.jalnevia.mindpower.feature.key.ui.views.topbar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.ui.R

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
 * Lesson variant of TopBarTemplate: the back icon is always the same, and only the title icon and
 * actions vary.
 */
@Composable
internal fun TopBarLesson(
    iconContent: @Composable (() -> Unit)? = null,
    title: String,
    subtitle: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionContent: @Composable () -> Unit = topBarLessonEmptyContent,
) {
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
 * The default action slot draws nothing, so callers without actions can omit it.
 */
private val topBarLessonEmptyContent: @Composable () -> Unit = { }

/**
 * The null content description leaves the back icon unlabelled for accessibility services.
 */
private val topBarLessonIconContent: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_navigate_before),
        null,
        tint = Color.White,
    )
}
