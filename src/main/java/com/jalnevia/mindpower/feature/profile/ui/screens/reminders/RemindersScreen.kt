/*
 * Shows the reminders for one selected day of the week, with a day picker, a row per reminder and
 * a button for adding one. RemindersScreen reads the view model's UI state, keeps only the
 * reminders for the chosen day, and bundles that list with navigation and view-model callbacks
 * into a RemindersContentItem. RemindersContent holds no state and only draws that item, so the
 * preview can feed it fixed data. Tapping a day calls setDayOfWeek; the next state emission
 * recomposes the screen with a newly filtered list.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.core.ui.theme.Black0F
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.profile.R
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components.DayOfWeekView
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components.ReminderItemView

@Composable
fun RemindersScreen(
    navBack: () -> Unit,
    navToCreateReminder: (Int) -> Unit,
    navToReminderEditor: (Int) -> Unit,
    viewModel: RemindersViewModel,
) {
    // collectAsState makes the screen recompose on every uiState emission, so state.value below
    // always reflects the latest reminders and day.
    val state = viewModel.uiState.collectAsState()
    // The filter runs on each recomposition: with dayOfWeek 3, only reminders whose day equals 3
    // remain, and if none match the list is simply drawn empty.
    val filteredReminders = state.value.reminders.filter { it.day == state.value.dayOfWeek }
    // onCreateNotification reads state.value when it is clicked, not when it is built, so it
    // passes the day selected at that moment.
    RemindersContent(
        remindersItem = RemindersContentItem(
            onBackClick = navBack,
            dayOfWeek = state.value.dayOfWeek,
            onDayClick = {
                viewModel.setDayOfWeek(it)
            },
            list = filteredReminders,
            onItemClick = navToReminderEditor,
            onItemDelete = { viewModel.delete(it) },
            onCreateNotification = { navToCreateReminder(state.value.dayOfWeek) },
        )
    )
}

@Composable
internal fun RemindersContent(
    remindersItem: RemindersContentItem
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Black0F),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBar(
            title = stringResource(id = R.string.notifications_header),
            onBackClick = remindersItem.onBackClick
        )
        // indexSelected gets the same dayOfWeek used for filtering, so the highlighted day and the
        // listed reminders stay in step.
        DayOfWeekView(
            modifier = Modifier.padding(horizontal = 17.dp),
            onClick = remindersItem.onDayClick,
            indexSelected = remindersItem.dayOfWeek,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Color.Black)
        )
        // The Box stacks the floating button on top of the list; the LazyColumn fills the box and
        // the button sits at its bottom centre, lifted 34 dp from the edge.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Keying rows by id ties each row's Compose state to its reminder across deletions
                // and day changes; ids must be unique within the list, or LazyColumn throws.
                items(
                    items = remindersItem.list,
                    key = { item -> item.id }
                ) { notification ->
                    ReminderItemView(
                        onClick = { remindersItem.onItemClick(notification.id) },
                        onActionDelete = { remindersItem.onItemDelete(notification.id) },
                        text = notification.activity,
                        time = notification.time,
                    )
                }
            }
            FloatingActionButton(
                onClick = remindersItem.onCreateNotification,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 34.dp),
                backgroundColor = AppPink,
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = com.jalnevia.mindpower.core.ui.R.drawable.ic_add),
                    contentDescription = "Add",
                )
            }
        }
    }
}

/**
 * An empty list and day 3 make the preview show only the header, the day picker, the divider and
 * the add button.
 */
@Preview
@Composable
private fun ReminderContentPreview() {
    MindPowerTheme {
        RemindersContent(
            remindersItem = RemindersContentItem(
                onBackClick = {},
                dayOfWeek = 3,
                onDayClick = {},
                list = emptyList(),
                onItemClick = {},
                onItemDelete = {},
                onCreateNotification = {},
            )
        )
    }
}
