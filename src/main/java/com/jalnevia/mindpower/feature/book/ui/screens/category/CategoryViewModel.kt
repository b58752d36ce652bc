/*
 * Holds category screen state and fills it from the repository's category stream. Calling init
 * with an id starts a collector in viewModelScope, which ends when the ViewModel is cleared. The
 * collector copies each emitted category's name, description, parsed image Uri and combined items
 * into the state flow, leaving refresh untouched.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.category

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) :
    ViewModel() {
    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _state: MutableStateFlow<CategoryUiState> = MutableStateFlow(CategoryUiState())
    val state = _state.asStateFlow()

    companion object {
        private const val TAG = "CategoryViewModel"
    }

    /**
     * Items hold articles first, then books; for example, 2 articles and 3 books give 5 items,
     * with books at indices 2 to 4.
     */
    fun init(id: Int) {
        viewModelScope.launch {
            // An upstream error is logged and ends collection, leaving the last emitted image and
            // items in state.
            categoryRepository.getCategoryStream(id)
                .catch { e -> Log.e(TAG, "categories stream error, $e") }
                .collect { category ->
                    _state.update { state ->
                        state.copy(
                            name = category.name,
                            description = category.description,
                            image = Uri.parse(category.image),
                            items = category.articles + category.books
                        )
                    }
                }
        }
    }
}
