/*
 * Runs a two-round calibration flow: categories are loaded off the main thread, the user marks
 * categories in each round, and the marks are saved before a timed progress state ends in success.
 * All screen data lives in one MutableStateFlow exposed read-only as uiState, and each toggle
 * replaces the whole category list with a modified copy. The action taken by save depends on the
 * current state value: on the first question it advances to the second, otherwise it collects ids
 * and writes through the repository.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.calibration

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.data.repository.CalibrationRepository
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.feature.profile.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Values of the state field in the UI state; save checks for FIRST_QUESTION, and showProgress
 * moves through the last two.
 */
private const val FIRST_QUESTION = 0

private const val SECOND_QUESTION = 1

private const val CALIBRATION_PROGRESS = 2

const val CALIBRATION_SUCCESS = 3

@HiltViewModel
class CalibrationViewModel @Inject constructor(
    private val repository: CalibrationRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CalibrationUiState())
    val uiState: StateFlow<CalibrationUiState> = _uiState.asStateFlow()

    init {
        // Fetch the categories when the ViewModel is created
        viewModelScope.launch(Dispatchers.IO) {
            // Categories flagged ignoreUserSelection are dropped, and the rest are ordered by
            // ascending orderPriority.
            val categories = repository.getCategories(getLanguageCode())
                .filter { !it.ignoreUserSelection }
                .sortedBy { it.orderPriority }
                .onEach {
                    // Priorities are reset on every load, so toggling in toggleSecondaryPriority
                    // and togglePrimaryPriority always starts from 0.
                    it.secondaryPriority = 0
                    it.primaryPriority = 0
                }
            // The list is built on the IO dispatcher and published from Main.
            withContext(Dispatchers.Main) {
                _uiState.update { it.copy(categories = categories) }
            }
        }
    }

    /**
     * Sets secondaryPriority to 0 if it was 1, and to 1 otherwise, then enables the button while
     * at least one category is marked. For example, index 2 going from 0 to 1 gives a count of 1,
     * so the button is enabled; toggling it again gives 0, so it is disabled. An index outside the
     * list throws IndexOutOfBoundsException.
     */
    fun toggleSecondaryPriority(index: Int) {
        Log.d(this::class.simpleName, "Check index $index")
        val categories = uiState.value.categories.toMutableList()
        categories[index] =
            categories[index].copy(secondaryPriority = if (categories[index].secondaryPriority == 1) 0 else 1)
        val counter = categories.count { it.secondaryPriority == 1 }
        _uiState.update { it.copy(categories = categories, btnEnable = counter > 0) }
    }

    /**
     * This is the same toggle applied to primaryPriority, so in this round btnEnable follows only
     * the primary marks.
     */
    fun togglePrimaryPriority(index: Int) {
        Log.d(this::class.simpleName, "Check2 index $index")
        val categories = uiState.value.categories.toMutableList()
        categories[index] =
            categories[index].copy(primaryPriority = if (categories[index].primaryPriority == 1) 0 else 1)
        val counter = categories.count { it.primaryPriority == 1 }
        _uiState.update { it.copy(categories = categories, btnEnable = counter > 0) }
    }

    fun save() {
        if (uiState.value.state == FIRST_QUESTION) {
            val categories = uiState.value.categories.toMutableList().also {
                if (it.size > 1) {
                    // sortByDescending is stable, so first-round picks move to the top in their
                    // existing order; for example, marks [0,1,0,1] put the second and fourth
                    // categories first.
                    it.sortByDescending { category -> category.secondaryPriority }
                }
            }

            _uiState.update {
                it.copy(
                    state = SECOND_QUESTION,
                    titleId = R.string.calibration_second_question,
                    categories = categories,
                    btnEnable = false,
                    btnTextId = R.string.calibration_btn_two
                )
            }
        } else {
            // The button is disabled before the background write starts.
            _uiState.update { it.copy(btnEnable = false) }
            viewModelScope.launch(Dispatchers.IO) {
                val socialIds = ArrayList<Int>()
                val businessIds = ArrayList<Int>()
                // Primary marks become socialIds and secondary marks become businessIds, so a
                // category marked in both rounds appears in both lists.
                uiState.value.categories.forEach {
                    if (it.primaryPriority == 1) {
                        socialIds.add(it.id)
                    }
                    if (it.secondaryPriority == 1) {
                        businessIds.add(it.id)
                    }
                }

                val updatedCategories = uiState.value.categories

                repository.updateCalibration(
                    updatedCategories,
                    socialIds,
                    businessIds
                )

                // The progress state starts only after updateCalibration has returned.
                showProgress()
            }
        }
    }

    private fun showProgress() {
        viewModelScope.launch {
            _uiState.update { it.copy(state = CALIBRATION_PROGRESS) }
            // The progress state lasts 4,500 ms before it switches to CALIBRATION_SUCCESS.
            delay(2_500L + 2_000L)
            _uiState.update { it.copy(state = CALIBRATION_SUCCESS) }
        }
    }
}
