/*
 * Holds the form state for creating a reminder for one activity and sends it to the repository.
 * init fills in the current time, an optional day of week and the activity loaded by id, and the
 * setters then replace single fields of the same state through update. create turns that state
 * into a time string and passes two callbacks: success sets status to true, and failure shows an
 * error that onDismissErrorDialog clears. create also resets triggerCreateReminder, a flag the UI
 * flips.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.RemindersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CreateReminderViewModel @Inject constructor(
    private val repository: RemindersRepository,
    app: Application
) : AndroidViewModel(app) {

    private val _uiState = MutableStateFlow(CreateReminderUiState())
    val uiState: StateFlow<CreateReminderUiState> = _uiState.asStateFlow()

    private val _status = MutableStateFlow(false)
    val status: StateFlow<Boolean> = _status.asStateFlow()

    private val _triggerCreateReminder = MutableStateFlow(false)
    val triggerCreateReminder: StateFlow<Boolean> = _triggerCreateReminder.asStateFlow()

    fun setCreateReminderTrigger() {
        // Flipping ensures the value changes, so StateFlow emits on every call, since it skips
        // values equal to the current one.
        _triggerCreateReminder.value = !triggerCreateReminder.value
    }

    fun init(id: Int, day: Int?) {
        // Preselect the current time of day
        viewModelScope.launch {
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // This runs in its own coroutine and may land before or after the activity load below.
            // Both use update, so neither overwrites the other's fields.
            _uiState.update { it.copy(hour = hour, minutes = minute) }
        }

        viewModelScope.launch {
            if (day != null) {
                // Only a non-null day overrides the default dayOfWeek of CreateReminderUiState.
                _uiState.update { it.copy(dayOfWeek = day) }
            }
            repository.getActivity(id).catch {
                Log.e(TAG, this.toString())
            }.collect { activity ->
                _uiState.update { it.copy(activity = activity, showLoading = false) }
            }
        }
    }

    fun onDismissErrorDialog() {
        _uiState.update { it.copy(showError = false, errorMessage = null) }
    }

    fun setDayOfWeek(day: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(dayOfWeek = day) }
        }
    }

    fun setHour(hour: Int) {
        _uiState.update { it.copy(hour = hour) }
    }

    fun setMinutes(min: Int) {
        _uiState.update { it.copy(minutes = min) }
    }

    fun create() {
        viewModelScope.launch {
            _triggerCreateReminder.value = false
            _uiState.update { it.copy(showLoading = true) }

            // The parts are not zero-padded, so hour 9 and minutes 5 give "9:5".
            val time = "${uiState.value.hour}:${uiState.value.minutes}"
            // Nothing is sent to the repository until getActivity has delivered an activity.
            val activity = uiState.value.activity ?: return@launch
            Log.e(TAG, "repository.create(time=$time)")

            repository.createReminder(
                { _status.update { true } },
                { error ->
                    _uiState.update {
                        it.copy(
                            showLoading = false,
                            showError = true,
                            errorMessage = error
                        )
                    }
                },
                time,
                uiState.value.dayOfWeek,
                activity.key
            )
        }
    }

    companion object {
        private val TAG = CreateReminderViewModel::class.simpleName
    }
}
