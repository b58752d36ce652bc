/*
 * A Hilt view model that publishes meditation categories through one state flow. At construction
 * it starts two collectors in viewModelScope. One reorders each emitted category list, puts pinned
 * categories first and clears loading. The other calls refresh on every user emission. refresh has
 * the repository refetch on the IO dispatcher, gated by the loading and refresh flags; all writes
 * go through update, which applies each change atomically.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories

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
class MeditationCategoriesViewModel @Inject constructor(
    private val repository: CategoryRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Starts in loading, so refresh() is ignored until the categories stream emits its first list or fails.
     */
    private val _uiState = MutableStateFlow(MeditationCategoriesUiState(loading = true))
    val uiState: StateFlow<MeditationCategoriesUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            repository.getCategoriesStream()
                .catch {
                    Log.e(TAG, "::getCategoriesStream() failed, $it")
                    _uiState.update { state -> state.copy(loading = false) }
                }
                .collect { categories ->
                    _uiState.update {
                        it.copy(
                            categories = categories.map { category ->
                                // Get display items for the category
                                val displayItems = Category.getDisplayItems(category.copy(meditations = category.meditations))
                                // Extract only meditations to preserve DisplayItem order
                                val orderedMeditations = displayItems.filterIsInstance<DisplayItem.MeditationItem>()
                                    .map { it.meditation }
                                    // Create new Category with ordered meditations
                                    category.copy(meditations = orderedMeditations)
                            }
                            // Compare categories, pinned should go first
                            .sortedByDescending { category -> category.ignoreUserSelection }, loading = false)
                    }
                }
        }

        viewModelScope.launch {
            // A user emission that arrives while loading or refreshing is dropped by refresh's
            // guards rather than queued.
            userRepository.getUserStream().collect {
                refresh()
            }
        }
    }

    fun refresh() {
        // Ignore refresh call while ui is loading
        if (uiState.value.loading) {
            return
        }

        // Ignore refresh call while data is refreshing
        if (uiState.value.refresh) {
            return
        }

        // The flag is set before launching, so a second call made before the coroutine runs
        // returns early.
        _uiState.update { it.copy(refresh = true) }
        viewModelScope.launch(Dispatchers.IO) {
            repository.reFetchCategoriesWithKindLevel()
            _uiState.update { it.copy(refresh = false) }
        }
    }

    companion object {
        private val TAG = MeditationCategoriesViewModel::class.simpleName
    }
}
