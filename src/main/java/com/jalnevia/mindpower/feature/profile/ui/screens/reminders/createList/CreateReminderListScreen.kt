/*
 * Shows a screen where the user picks a day of the week and then an activity to set a reminder
 * for. CreateReminderListScreen collects the view model's state and seeds the selected day from
 * the navigation argument. It passes the day and the activity list down to the stateless
 * ReminderListContent, which draws a top bar, a day picker and the activity cards. Day taps go
 * back to the view model. Activity taps leave the screen through navToCreateReminder with the
 * activity id and the day held in state at that moment.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.model.ReminderActivity
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.Black0F
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.profile.R
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components.DayOfWeekView
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components.ReminderActivityCard

@Composable
fun CreateReminderListScreen(
    navBack : () -> Unit,
    navToCreateReminder: (Int, Int) -> Unit,
    viewModel: CreateReminderListViewModel,
    selectedDayOfWeek: Int?
){

    // collectAsState recomposes the screen each time the view model's state changes.
    val uiState = viewModel.uiState.collectAsState()

    // Runs again only when the argument changes, so a later tap in DayOfWeekView is not
    // overwritten on recomposition; a null argument selects day 0.
    LaunchedEffect(selectedDayOfWeek) {
        viewModel.setDayOfWeek(selectedDayOfWeek ?: 0)
    }

    val onDayClick = { dayOfWeek : Int ->
        viewModel.setDayOfWeek(dayOfWeek)
    }

    // The lambda reads uiState.value at click time, not when it is built, so picking day 3 and
    // then tapping activity 7 navigates with (7, 3) without rebuilding the lambda.
    val onItemClick = remember(navToCreateReminder, uiState) {
        { activityId : Int ->
            navToCreateReminder(activityId, uiState.value.dayOfWeek)
        }
    }

    ReminderListContent(
        onBackClick = navBack,
        selectedDayOfWeek = uiState.value.dayOfWeek,
        onDayClick = onDayClick,
        list = uiState.value.activities,
        onItemClick = onItemClick
    )
}

@Composable
internal fun ReminderListContent(
    onBackClick : () -> Unit,
    selectedDayOfWeek: Int,
    onDayClick: (Int) -> Unit,
    list: List<ReminderActivity>,
    onItemClick: (Int) -> Unit
){
    Column(
        modifier = Modifier.fillMaxSize().background(color = Black0F)) {
        TopBar(
            title = stringResource(R.string.notifications_header),
            subtitle = stringResource(R.string.notification_add_activity),
            onBackClick = onBackClick
        )
        DayOfWeekView(
            modifier = Modifier.padding(start = 17.dp, end = 17.dp),
            onClick = onDayClick,
            indexSelected = selectedDayOfWeek
        )
        // Together with the empty 32 dp Box below, this leaves a 56 dp gap between the day picker
        // and the list.
        Spacer(modifier = Modifier.height(24.dp))
        Box(modifier = Modifier.height(32.dp).fillMaxWidth())
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(start = 17.dp, end = 17.dp)
        ){
            items(list) { item ->
                // Only activities in the current app language are shown
                if(item.language == getLanguageCode()){
                    // The card passes only the activity id back; the day is added by the screen's
                    // onItemClick.
                    ReminderActivityCard(
                        onClick = { onItemClick(item.id) },
                        text = item.name,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun ReminderContentPreview() {
    MindPowerTheme() {
    }
}
