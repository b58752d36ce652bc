/*
 * Holds the reminders screen state in one StateFlow: on creation it sets the selected day from
 * fromDayOfTheWeekInt(), then keeps the reminders list in step with the repository stream. The UI
 * reads uiState, changes the day through setDayOfWeek and removes entries through delete, whose
 * result shows only when the stream emits again.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.model.fromDayOfTheWeekInt
import com.jalnevia.mindpower.core.data.repository.RemindersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

@HiltViewModel
class RemindersViewModel @Inject constructor(
    private val repository: RemindersRepository,
    app: Application
) : AndroidViewModel(app) {

    /**
     * Every change goes through update, so the copies made by the two init coroutines cannot
     * overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(NotificationsUiState())
    val uiState: StateFlow<NotificationsUiState> = _uiState.asStateFlow()
    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(dayOfWeek = fromDayOfTheWeekInt())
            }
        }
        // If the stream fails, catch logs it and collection ends, leaving the last list in state.
        viewModelScope.launch {
            repository.getRemindersStream()
                .catch { Log.e(TAG, "reminders stream error, $it") }
                .collect { reminders ->
                    Log.e(TAG, "reminders=$reminders")
                    _uiState.update {
                        it.copy(reminders = reminders)
                    }
                }
        }
    }

    companion object {
        private val TAG: String? = RemindersViewModel::class.simpleName
    }
    /**
     * Replaces the day set in init; no range check is made.
     */
    fun setDayOfWeek(day: Int) {
        _uiState.update {
            it.copy(dayOfWeek = day)
        }
    }

    fun delete(id: Int) {
        // Launched on Dispatchers.IO and not awaited, so delete returns before the row is removed.
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteReminder(id)
        }
    }
}
