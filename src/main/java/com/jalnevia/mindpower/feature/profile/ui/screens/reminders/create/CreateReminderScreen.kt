/*
 * Builds the screen where the user makes a reminder for one activity, picking a weekday and a
 * time. CreateReminderScreen reads three state flows from CreateReminderViewModel, passes user
 * input back to it through the callbacks in a CreateReminderContentItem, and reacts to status and
 * trigger changes with navigation or an exact-alarm permission check. CreateReminderContent only
 * draws that item and holds no reminder state of its own. The view model must be initialised
 * through init before create can work, so a missing activity id sends the user back at once.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create

import android.app.AlarmManager
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.Black0F
import com.jalnevia.mindpower.core.ui.theme.white33F
import com.jalnevia.mindpower.feature.profile.R
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components.DayOfWeekView
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components.TimePickerView
import java.util.Calendar

@Composable
fun CreateReminderScreen(
    navBack: () -> Unit,
    navToReminders: () -> Unit,
    viewModel: CreateReminderViewModel,
    selectedDay: Int?,
    activityId: Int?
) {

    // collectAsState recomposes the screen whenever the view model emits, so every value below
    // reflects the latest flow state.
    val uiState by viewModel.uiState.collectAsState()
    val status by viewModel.status.collectAsState()
    val triggerCreateReminder by viewModel.triggerCreateReminder.collectAsState()

    // The constant key makes this effect run only on the first composition, so init is not
    // repeated on recomposition.
    LaunchedEffect(key1 = "NoKey") {
        // Without an activity there is nothing to attach the reminder to, so the screen leaves and
        // skips init.
        if (activityId == null) {
            navBack()
            return@LaunchedEffect
        }
        viewModel.init(activityId, selectedDay)
    }

    // Keyed on status, this runs each time status changes, and navigates only when it becomes
    // true.
    LaunchedEffect(key1 = status) {
        if (status) {
            navToReminders()
        }
    }

    val context = LocalContext.current
    // remember keeps one AlarmManager lookup across recompositions; getSystemService may return
    // null, which the check below treats as "cannot schedule".
    val alarmManager = remember {
        ContextCompat.getSystemService(context, AlarmManager::class.java)
    }
    // In the shown code, onCreateClick routes here only on API 31 or higher, where
    // canScheduleExactAlarms exists. A null alarm manager also falls into the else branch.
    LaunchedEffect(key1 = triggerCreateReminder) {
        if (triggerCreateReminder) {
            // With permission granted, the reminder is created directly.
            if (alarmManager?.canScheduleExactAlarms() == true) {
                viewModel.create()
            } else {
                // Opens the system page where the user can allow exact alarms; creation does not
                // happen on this click.
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).also {
                    context.startActivity(it)
                }
                // Calls back into the view model after opening settings so it can update the
                // trigger state.
                viewModel.setCreateReminderTrigger()
            }
        }
    }

    // Bundles state and callbacks into one item so CreateReminderContent stays free of the view
    // model and can be previewed.
    val item = CreateReminderContentItem(
        onBackClick = navBack,
        activity = uiState.activity?.name,
        dayOfWeek = uiState.dayOfWeek,
        onDayClick = { d -> viewModel.setDayOfWeek(d) },
        hourChange = { h -> viewModel.setHour(h) },
        minChange = { m -> viewModel.setMinutes(m) },
        onCreateClick = {
            // From Android 12 the exact alarm permission is checked before creating
            if (Build.VERSION.SDK_INT < 31)
                viewModel.create()
            else
                viewModel.setCreateReminderTrigger()
        },
        showError = uiState.showError,
        errorMessage = uiState.errorMessage,
        onDismissErrorDialog = {
            viewModel.onDismissErrorDialog()
        }
    )

    CreateReminderContent(item)
}

/**
 * Stateless layout of the reminder form. Each user action is forwarded through a callback in item,
 * and the error dialog is shown when showError is true.
 */
@Composable
internal fun CreateReminderContent(
    item: CreateReminderContentItem
) {

    // The null key makes the effect run only once. It then replaces "00:00" with the current hour
    // and minute, unpadded, so 9:05 becomes "9:5".
    val time = remember { mutableStateOf("00:00") }
    LaunchedEffect(key1 = null) {
        val mCalendar = Calendar.getInstance()
        val hour = mCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = mCalendar.get(Calendar.MINUTE)
        time.value = "$hour:$minute"
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Black0F)
    ) {
        TopBar(
            title = stringResource(id = R.string.notifications_header),
            onBackClick = item.onBackClick
        )
        val name = item.activity
        // A 56dp blank box replaces the name when it is null or empty, so the content below keeps
        // its position.
        if (name.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
            )
        } else {
            Text(
                modifier = Modifier.padding(
                    start = 17.dp,
                    end = 17.dp
                ),
                text = name,
                style = MaterialTheme.typography.h2,
                color = Color.White
            )
        }
        Spacer(modifier = Modifier.height(23.dp))
        // A 0.5dp full-width strip acts as a divider between the header and the repeat section.
        Box(
            Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(white33F)
        )
        Spacer(modifier = Modifier.height(23.dp))
        Text(
            modifier = Modifier.padding(
                start = 17.dp,
                end = 17.dp
            ),
            text = "${stringResource(id = R.string.notification_repeat)}",
            style = MaterialTheme.typography.h2,
        )
        // indexSelected comes from the view model, so the highlighted day changes only after
        // onDayClick updates uiState.
        DayOfWeekView(
            modifier = Modifier.padding(
                start = 17.dp,
                end = 17.dp
            ),
            onClick = item.onDayClick, indexSelected = item.dayOfWeek
        )
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(white33F)
        )
        Spacer(modifier = Modifier.height(23.dp))
        Text(
            modifier = Modifier.padding(
                start = 17.dp,
                end = 17.dp
            ),
            text = "${stringResource(id = R.string.reminder_c_time)}",
            color = Color.White,
            style = MaterialTheme.typography.h2,
        )
        // weight(1f) gives the picker all the height left in the Column, which pushes the create
        // button to the bottom.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            TimePickerView(item.hourChange, item.minChange)
        }
        // widthIn(max = 380.dp) before fillMaxWidth makes the button fill the width but stop at
        // 380dp on wide screens.
        OutlinedButton(
            modifier = Modifier
                .padding(start = 11.dp, end = 11.dp, top = 18.dp, bottom = 22.dp)
                .height(56.dp)
                .widthIn(max = 380.dp)
                .fillMaxWidth(),
            border = BorderStroke(1.dp, Color.White),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = appPurple,
                disabledContentColor = Color.White,
                disabledBackgroundColor = appPurple
            ),
            content = {
                Text(
                    text = stringResource(R.string.notification_btn_create),
                    style = MaterialTheme.typography.h5,
                    modifier = Modifier.padding(
                        top = 13.dp,
                        bottom = 13.dp
                    )
                )
            }, onClick = item.onCreateClick
        )
        // Both tapping outside the dialog and pressing Ok call onDismissErrorDialog, which should
        // clear showError in the view model. A null errorMessage shows an empty body.
        if (item.showError) {
            AlertDialog(
                onDismissRequest = item.onDismissErrorDialog,
                confirmButton = {
                    Button(onClick = item.onDismissErrorDialog) {
                        Text(text = "Ok")
                    }
                },
                title = {
                    Text(text = "Error")
                },
                text = {
                    Text(
                        text = item.errorMessage ?: "",
                        color = Color.Black
                    )
                }
            )
        }
    }
}


/**
 * Design-time preview with fixed data and no-op callbacks, so it runs without a view model.
 */
@Preview
@Composable
private fun CreateNotificationPreview() {
    MindPowerTheme {
        CreateReminderContent(
            CreateReminderContentItem(
                onBackClick = {},
                activity = "Meditation",
                dayOfWeek = 0,
                onDayClick = {},
                hourChange = {},
                minChange = {},
                onCreateClick = {},
                showError = false,
                errorMessage = "Message",
                onDismissErrorDialog = {}
            )
        )
    }
}
