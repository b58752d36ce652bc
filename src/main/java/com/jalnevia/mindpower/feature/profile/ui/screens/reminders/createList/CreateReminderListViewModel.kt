/*
 * Keeps the reminder list screen state in one state flow that the screen observes read-only. On
 * creation it collects activities from the repository for as long as the view model lives, while
 * the screen sets the weekday on its own. Both writers use update with copy, so neither overwrites
 * the other's field.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.RemindersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CreateReminderListViewModel @Inject constructor(
    private val repository: RemindersRepository
): ViewModel() {
    private val _uiState = MutableStateFlow(CreateReminderListUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // An upstream error is logged and ends collection, so the list keeps its last value.
            repository.getActivities()
                .catch { Log.e(TAG, it.toString()) }
                .collect { activities ->
                    _uiState.update {
                        it.copy(
                            activities = activities,
                        )
                    }
                }
        }
    }

    fun setDayOfWeek(day: Int) {
        _uiState.update { it.copy(dayOfWeek = day) }
    }

    companion object {
        private val TAG = CreateReminderListViewModel::class.simpleName
    }
}
