/*
 * Shows the screen for editing a reminder's repeat day and time. ReminderEditorScreen collects two
 * flows from ReminderEditorViewModel and loads the reminder by id. It passes the current values
 * and callbacks into the stateless ReminderEditorContent through a ReminderEditorContentItem. Day
 * and time edits go back to the view model setters, and the button calls update(). When the status
 * flow turns true, the screen navigates back.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.Black0F
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.white33F
import com.jalnevia.mindpower.feature.profile.R
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components.DayOfWeekView
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components.TimePickerView

@Composable
fun ReminderEditorScreen(navBack: () -> Unit, viewModel: ReminderEditorViewModel, id: Int) {
    // Both flows are collected as Compose state, so each new emission recomposes this function
    // with the fresh values.
    val uiState by viewModel.uiState.collectAsState()
    val status by viewModel.status.collectAsState()

    // Keyed on id, so init runs on first composition and again only when a different id is passed;
    // plain recompositions do not reload the reminder.
    LaunchedEffect(id) {
        viewModel.init(id)
    }

    // Leave the editor once the reminder has been saved
    LaunchedEffect(status) {
        // The effect restarts only when status changes, so a status that stays true does not call
        // navBack a second time on later recompositions.
        if (status) {
            navBack()
        }
    }

    // The displayed hour and minutes come from uiState.hour and uiState.minutes. Edits are only
    // forwarded to the view model; nothing is saved until onCreateClick calls update().
    ReminderEditorContent(
        ReminderEditorContentItem(
            onBackClick = navBack,
            activity = uiState.activity,
            dayOfWeek = uiState.dayOfWeek,
            hour = uiState.hour,
            min = uiState.minutes,
            onDayClick = { idx -> viewModel.setDayOfWeek(idx) },
            hourChange = { hour -> viewModel.setHour(hour) },
            minChange = { min -> viewModel.setMinutes(min) },
            onCreateClick = { viewModel.update() })
    )
}

@Composable
fun ReminderEditorContent(item: ReminderEditorContentItem) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Black0F),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        TopBar(
            onBackClick = item.onBackClick,
            title = stringResource(R.string.notifications_header))
        // isNullOrEmpty treats null and "" alike. In either case a blank 56dp box takes the
        // title's place, so the rows below still start lower down the screen.
        if (!item.activity.isNullOrEmpty())
            Text(
                text = item.activity,
                modifier = Modifier.padding(start = 17.dp, end = 17.dp),
                color = Color.White,
                style = MaterialTheme.typography.h2
            )
        else
            Box(Modifier
                .height(56.dp)
                .fillMaxWidth())

        Spacer(modifier = Modifier.height(23.dp))
        // A 0.5dp-high, full-width box filled with white33F draws a thin divider between sections.
        Box(
            modifier = Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(color = white33F)
        )
        Spacer(modifier = Modifier.height(23.dp))
        Text(
            text = stringResource(R.string.notification_repeat),
            modifier = Modifier.padding(start = 17.dp, end = 17.dp),
            style = MaterialTheme.typography.h2
        )
        // dayOfWeek is passed as the selected index, and taps report an index to onDayClick, which
        // calls setDayOfWeek.
        DayOfWeekView(
            modifier = Modifier.padding(start = 17.dp, end = 17.dp),
            onClick = item.onDayClick,
            indexSelected = item.dayOfWeek
        )

        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(color = white33F)
        )

        Spacer(modifier = Modifier.height(23.dp))
        Text(
            text = stringResource(R.string.reminder_c_time),
            modifier = Modifier.padding(start = 17.dp, end = 17.dp),
            color = Color.White,
            style = MaterialTheme.typography.h2
        )

        // weight(1f) inside the Column gives this box all vertical space left after the other
        // children. The picker is centred in it, and the button is pushed to the bottom.
        Box(modifier = Modifier
            .weight(1f)
            .fillMaxWidth(), contentAlignment = Alignment.Center
        ) {
            TimePickerView(item.hourChange, item.minChange, item.hour, item.min)
        }

        // widthIn(max = 380.dp) comes before fillMaxWidth, so the button fills narrow screens but
        // stops at 380dp on wider ones. The vertical padding adds 40dp around its 56dp height.
        OutlinedButton(
            onClick = item.onCreateClick,
            modifier = Modifier
                .padding(start = 11.dp, end = 11.dp, top = 18.dp, bottom = 22.dp)
                .height(56.dp)
                .widthIn(max = 380.dp)
                .fillMaxWidth(),
            shape = CircleShape,
            border = BorderStroke(1.dp, Color.White),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = appPurple,
                disabledBackgroundColor = appPurple,
                disabledContentColor = Color.White
            )) {

            // LocalContentColor.current reads the colour the button provides for its content. With
            // the colours above, that is appPurple while the button is enabled.
            Text(
                text = stringResource(id = R.string.notification_btn_create),
                textAlign = TextAlign.Center,
                color = LocalContentColor.current,
            )
        }
    }
}

/**
 * An empty activity makes the preview show the blank placeholder box rather than a title.
 */
@Preview(showBackground = true)
@Composable
private fun CreateNotificationPreview() {
    MindPowerTheme {
        ReminderEditorContent(
            ReminderEditorContentItem(
                onBackClick = {},
                activity = "",
                dayOfWeek = 0,
                hour = 0,
                min = 0,
                onDayClick = {},
                hourChange = {},
                minChange = {},
                onCreateClick = {})
        )
    }
}
