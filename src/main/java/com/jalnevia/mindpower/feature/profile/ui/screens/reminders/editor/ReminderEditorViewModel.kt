/*
 * Edits the day and time of one stored reminder. init collects the reminder from the repository,
 * splits its time into hour and minutes, and fills the UI state; the setters change the pending
 * fields. update writes back only when the time or day differs from the loaded copy. status
 * becomes true both on a successful write and when loading fails. init must run first, because
 * update does nothing while no reminder has been loaded.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.RemindersRepository
import com.jalnevia.mindpower.core.model.Reminder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReminderEditorViewModel @Inject constructor(
    private val repository: RemindersRepository,
    app: Application
) : AndroidViewModel(app) {

    companion object {
        private val TAG = ReminderEditorViewModel::class.simpleName
    }

    /**
     * Last reminder received from the repository; update compares against it and takes the id to
     * write from it.
     */
    private var oldReminder: Reminder? = null

    private val _uiState = MutableStateFlow(ReminderEditorUiState())
    val uiState: StateFlow<ReminderEditorUiState> = _uiState.asStateFlow()

    private val _status = MutableStateFlow(false)
    val status: StateFlow<Boolean> = _status.asStateFlow()

    fun init(reminderId: Int) {
        viewModelScope.launch {
            // Every emission overwrites hour, minutes, day and activity, so a later emission
            // replaces any values set through the setters.
            repository.getReminder(reminderId)
                .filterNotNull()
                .catch {
                    Log.e(TAG, it.toString())
                    _status.update { true }
                }
                .collect { reminder ->
                    oldReminder = reminder
                    try {
                        // For "7:05" this gives hour 7 and minutes 5; if either part fails to
                        // parse, the previous hour and minutes stay, but the update below still
                        // runs.
                        val hour = reminder.time.substringBefore(":").toInt()
                        val minutes = reminder.time.substringAfterLast(":").toInt()
                        _uiState.update {
                            it.copy(
                                hour = hour,
                                minutes = minutes
                            )
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                    _uiState.update {
                        it.copy(activity = reminder.activity, dayOfWeek = reminder.day, showLoading = false)
                    }
                }
        }
    }

    fun setDayOfWeek(day: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(dayOfWeek = day) }
        }

    }

    fun setHour(hour: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(hour = hour) }
        }
    }

    fun setMinutes(min: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(minutes = min) }
        }
    }

    fun update() {
        val oldReminder = this.oldReminder
        if (oldReminder != null) {
            // Built without zero padding, so hour 7 and minutes 5 give "7:5", and the comparison
            // below uses this exact string.
            val time = uiState.value.hour.toString() + ":" + uiState.value.minutes.toString()
            if (oldReminder.time != time
                || oldReminder.day != uiState.value.dayOfWeek
            ) {
                viewModelScope.launch {
                    // showLoading is cleared only on error; success only sets status.
                    _uiState.update { it.copy(showLoading = true) }
                    repository.updateReminder(
                        id = oldReminder.id,
                        time = time,
                        day = uiState.value.dayOfWeek,
                        onSuccess = {
                            _status.update { true }
                        }, onError = {
                            _uiState.update { it.copy(showLoading = false, showError = true) }
                        })
                }
            }
        }
    }
}
