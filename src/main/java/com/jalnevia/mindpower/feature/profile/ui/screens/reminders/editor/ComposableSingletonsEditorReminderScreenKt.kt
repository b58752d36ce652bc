/*
 * Holds two reusable composable lambdas: a purple create-button label whose text comes from string
 * resources, and sample editor content built from fixed values.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.profile.R

/**
 * The RowScope receiver lets this lambda fill a button's row-shaped content slot.
 */
internal val createButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.notification_btn_create),
        color = appPurple
    )
}

/**
 * Sample values are day 2, hour 12 and minute 5, and every callback ignores its input.
 */
internal val reminderEditorPreviewContent: @Composable () -> Unit = {
    ReminderEditorContent(
        ReminderEditorContentItem(
            {},
            "activity",
            2,
            12,
            5,
            { it: Int -> },
            { it: Int -> },
            { it: Int -> },
            {}
        )
    )
}
