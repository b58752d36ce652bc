package com.jalnevia.mindpower.feature.mood.ui.screens.moods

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
class MoodsListViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
) : ViewModel() {

    /**
     * Starts in loading so the screen shows progress until the first category emission arrives.
     */
    private val _uiState = MutableStateFlow(MoodsListUiState(loading = true))
    val uiState: StateFlow<MoodsListUiState> = _uiState.asStateFlow()

    /**
     * Collects the category with the given ID and updates the UI state with its details and moods.
     *
     * @param categoryId the ID of the mood category to launch
     */
    fun launchCategory(categoryId: Int) {
        // Each call launches another collector; all of them are cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            // Runs on every emission, so later category changes replace the shown state.
            categoryRepository.getCategoryStream(categoryId).collect { category ->
                // Retrieve the display items for the category
                val displayItems = Category.getDisplayItems(category.copy(moods = category.moods))

                // Extract mood items from the display items
                val moodItems = displayItems.filterIsInstance<DisplayItem.MoodItem>()
                // Only moods that appear as mood display items are kept, in display order.
                val moods = moodItems.map { it.mood } // Extract moods from mood items

                // Create a copy of the category with the extracted moods and their display items
                val moodsCategory = category.copy(
                    moods = moods,
                    displayItems = Category.getDisplayItems(category.copy(moods = moods)),
                )

                // Update the UI state with the category's details
                _uiState.update {
                    // copy keeps sortedList from the current state untouched.
                    it.copy(
                        image = Uri.parse(category.image), // Convert image URL to URI
                        categoryName = category.name, // Set the category name
                        moods = moodsCategory.moods, // Set the category moods
                        loading = false // Indicate loading has finished
                    )
                }
            }
        }
    }
}
