/*
 * Loads the home screen's categories from the repository and tracks background sync work, merging
 * both into one UI state flow. The init block starts two collectors in the view model scope. One
 * filters, trims and sorts each category list. The other sets the loading and refresh flags from
 * the work states. refresh() starts a sync only when none is running, and the sync-status
 * collector later clears the refresh flag.
 */
package com.jalnevia.mindpower.feature.home.ui.screens.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.work.WorkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class HomeViewModel @Inject constructor(
    private val repository: CategoryRepository,
    private val workHelper: WorkHelper
) : ViewModel() {

    companion object {
        private const val TAG = "HomeViewModel"
    }

    /**
     * Starts as loading, so the screen waits until the sync-status collector reports that all work
     * has finished.
     */
    private val _uiState = MutableStateFlow(HomeUiState(loading = true))
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            repository.getCategoriesStream()
                .onCompletion {
                    Log.d(TAG, " Load Categories Completion")
                }
                .catch { exception ->
                    Log.e(TAG, "::getCategoriesStream() failed, $exception")
                }
                .collect { categories ->
                    // Drop meditations whose id matches one of the category's moods
                    var result = categories.map { category ->
                        val filteredMeditations = category.meditations.filter { meditation ->
                            category.moods.none { mood -> mood.id == meditation.id }
                        }
                        // Display items are rebuilt from the filtered copy so they leave out the
                        // dropped meditations; a category left with no display items is removed
                        // just below.
                        category.copy(
                            meditations = filteredMeditations,
                            displayItems = Category.getDisplayItems(
                                category.copy(meditations = filteredMeditations)
                            )
                        )
                    }.filter { it.displayItems.isNotEmpty() }


                    // Categories with ignoreUserSelection true come first, then higher primary and
                    // secondary priority, then lower orderPriority; for example, equal flags with
                    // primary priorities 5 and 3 put the 5 first.
                    result = result.sortedWith(
                        compareByDescending<Category> { it.ignoreUserSelection }
                            .thenByDescending { it.primaryPriority }
                            .thenByDescending { it.secondaryPriority }
                            .thenBy { it.orderPriority })

                    _uiState.update { state -> state.copy(categories = result) }
                }
        }

        viewModelScope.launch {
            workHelper.getSyncStatus()
                .catch { exception ->
                    Log.e(TAG, "sync status exception, $exception")
                }
                .collect {
                    // An empty work list counts as not loading, since any() on an empty list is
                    // false.
                    val loading = it.any { workInfo -> !workInfo.state.isFinished }
                    _uiState.update {
                        // Refresh stays true only if it was already true and work is still
                        // running; once all work finishes, it drops to false.
                        it.copy(loading = loading, refresh = if (it.refresh) loading else false)
                    }
                }
        }
    }

    fun refresh() {
        if (uiState.value.refresh) return

        _uiState.update { state -> state.copy(refresh = true) }

        // If a sync is already running, no second one is started; that sync's completion clears
        // the refresh flag.
        if (uiState.value.loading) return

        viewModelScope.launch(Dispatchers.IO) {
            workHelper.sync()
        }
    }
}
