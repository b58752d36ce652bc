/*
 * Turns the repository's category stream into screen state. On creation, a coroutine in
 * viewModelScope collects the stream and copies each emitted list into the state flow. The refresh
 * flag is left as it is.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.categories

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BooksCategoriesViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    /**
     * Starts with an empty list, so observers see no categories until the stream first emits.
     */
    private val _state = MutableStateFlow(BooksCategoriesUiState())
    val state: StateFlow<BooksCategoriesUiState> = _state.asStateFlow()

    companion object {
        private const val TAG = "BooksCategoriesViewModel"
    }

    init {
        viewModelScope.launch {
            // An upstream error is only logged. The flow then completes, so no later updates
            // arrive and the state keeps its last category list.
            categoryRepository.getCategoriesStream()
                .catch { Log.e(TAG, "categories stream error, $it") }
                .collect { categories ->
                    _state.update { it.copy(categories = categories) }
                }
        }
    }
}
