/*
 * Exposes one category's meditations to the list screen as a state flow. launchCategory collects
 * the repository stream for that category and, on each emission, keeps only the meditations that
 * Category.getDisplayItems turns into single MeditationItem entries. It then writes the category
 * image, name and that filtered list into the state and clears loading.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.model.DisplayItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MeditationsListViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    /**
     * Starts with loading true, so the screen shows loading until the first category emission
     * arrives.
     */
    private val _uiState = MutableStateFlow(MeditationsListUiState(loading = true))
    val uiState: StateFlow<MeditationsListUiState> = _uiState.asStateFlow()

    fun launchCategory(categoryId: Int) {
        viewModelScope.launch {
            // The collection runs as long as viewModelScope lives, so each later change to the
            // category refreshes the state.
            categoryRepository.getCategoryStream(categoryId).collect { category ->
                // Keep only the meditations that are shown as single meditation items
                val meditationList = Category.getDisplayItems(category.copy(meditations = category.meditations))
                    .filterIsInstance<DisplayItem.MeditationItem>()
                    .map { it.meditation }

                val updatedCategory = category.copy(
                    meditations = meditationList,
                    displayItems = Category.getDisplayItems(category.copy(meditations = meditationList))
                )

                // update copies the current state, so any field not set here keeps its earlier
                // value.
                _uiState.update {
                    it.copy(
                        image = Uri.parse(category.image),
                        categoryName = category.name,
                        meditations = updatedCategory.meditations,
                        loading = false
                    )
                }
            }
        }
    }
}
