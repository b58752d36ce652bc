/*
 * Loads one wish through the repository, then saves its edited name and details, and reports each
 * step through a single state flow that the UI observes. The repository callbacks set the state:
 * EDITING or INIT_FAIL after a load, and SAVING followed by SAVED or SAVE_FAIL on a save. save
 * depends on init having succeeded first, because it edits the wish that init loaded.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.editor

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.WishesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EditWishViewModel @Inject constructor(
    private val wishesRepository: WishesRepository
) : ViewModel() {
    /**
     * This mutable holder is private and the UI reads only the read-only view below, so every
     * state change goes through this class.
     */
    private val _uiState = MutableStateFlow(EditWishUiState())
    val uiState: StateFlow<EditWishUiState> = _uiState.asStateFlow()

    /**
     * Each call starts a new load in viewModelScope; a successful load replaces the stored wish.
     */
    fun init(id: Int) {
        viewModelScope.launch {
            wishesRepository.getWish(
                id = id,
                onSuccess = { wish ->
                    _uiState.update { it.copy(wish = wish, state = EditWishState.EDITING) }
                },
                onFail = { _uiState.update { it.copy(state = EditWishState.INIT_FAIL) } }
            )
        }
    }

    fun save(
        name: String,
        details: String
    ) {
        viewModelScope.launch {
            // If no wish is loaded, because init was not called or it failed, the save does
            // nothing and the state stays the same.
            val wish = _uiState.value.wish ?: return@launch
            // The state is set before the repository call so that the UI can show progress while
            // the save runs.
            _uiState.update { it.copy(state = EditWishState.SAVING) }
            // Only name and details change; copy keeps every other field of the loaded wish.
            wishesRepository.updateWish(
                wish = wish.copy(
                    name = name,
                    details = details
                ),
                onSuccess = {
                    _uiState.update { it.copy(state = EditWishState.SAVED) }
                },
                onFail = { _uiState.update { it.copy(state = EditWishState.SAVE_FAIL) } }
            )
        }
    }
}
