/*
 * Holds the state of the mood category screen. One coroutine collects the category stream, keeps
 * in each category only the moods that Category.getDisplayItems returns as mood items, and puts
 * categories with ignoreUserSelection set first. A second coroutine calls refresh on every user
 * stream emission. Two flags coordinate this: loading gates refresh, and refresh stops overlapping
 * refetches.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.categories

import android.util.Log
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import com.jalnevia.mindpower.core.data.repository.UserRepository
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.model.DisplayItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MoodCategoriesViewModel @Inject constructor(private val repository: CategoryRepository, private val userRepository: UserRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(MeditationCategoriesUiState(loading = true))
    private val uiState: StateFlow<MeditationCategoriesUiState> = _uiState.asStateFlow()

    init {

        viewModelScope.launch {
            repository.getCategoriesStream().catch {
                Log.e(TAG, "::getCategoriesStream() failed, $it")
                // Clearing loading on failure is what lets later refresh calls go through.
                _uiState.update { state -> state.copy(loading = false) }
            }.collect { categories ->
                val newCategories = categories.map { category ->
                    category.copy(moods = Category.getDisplayItems(category.copy(moods = category.moods)).filterIsInstance<DisplayItem.MoodItem>().map { it.mood })
                }
                _uiState.update {
                    // Sorting by a Boolean in descending order puts true first, and the sort is
                    // stable, so [A false, B true, C false] becomes [B, A, C].
                    it.copy(categories = newCategories.sortedByDescending { it.ignoreUserSelection }, loading = false)
                }
            }
        }

        viewModelScope.launch {
            userRepository.getUserStream().collect {
                // Emissions that arrive before the first category list are dropped by the loading
                // check in refresh.
                refresh()
            }
        }
    }

    fun getUiState(): StateFlow<MeditationCategoriesUiState> {
        return uiState
    }

    /**
     * Skipped until the first category list has arrived or the stream has failed, and while a
     * refresh is already running.
     */
    fun refresh() {
        if (uiState.value.loading) {
            return
        }

        if (uiState.value.refresh) {
            return
        }

        // The flag is set before the launch, so a repeat call made while the refetch runs returns
        // at the second check.
        _uiState.update { it.copy(refresh = true) }
        viewModelScope.launch(Dispatchers.IO) {
            repository.reFetchCategoriesWithKindLevel()
            _uiState.update { it.copy(refresh = false) }
        }
    }

    companion object {
        private val TAG = MoodCategoriesViewModel::class.java.simpleName
    }
}
