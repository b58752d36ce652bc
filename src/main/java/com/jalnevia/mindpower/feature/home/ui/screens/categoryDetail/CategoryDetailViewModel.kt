/*
 * Loads a category by id into screen state. getCategoryFromId collects the repository's stream,
 * and each emitted category rewrites title, image and display items in one StateFlow update.
 * loading stays true until the first emission.
 */
package com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import com.jalnevia.mindpower.core.model.Category
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryDetailViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    /**
     * Starts with loading true so the screen can show progress before any category arrives.
     */
    private val _uiState = MutableStateFlow(CategoryDetailState(loading = true))
    val uiState: StateFlow<CategoryDetailState> = _uiState.asStateFlow()

    /**
     * Each call launches another collector in viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    fun getCategoryFromId(id: Int) {
        viewModelScope.launch {
            categoryRepository.getCategoryStream(id).collect { category ->
                _uiState.update {
                    it.copy(
                        title = category.name,
                        backgroundImage = category.image,
                        // Keep only meditations whose id matches none of the category's moods
                        displayItems = Category.getDisplayItems(
                            category.copy(meditations = category.meditations.filter { meditation ->
                                category.moods.none { mood -> mood.id == meditation.id }
                            })
                        ),
                        loading = false
                    )
                }
            }
        }
    }
}
