/*
 * Exposes one state flow built from two repository streams, favorite and saved moods, each
 * collected in its own coroutine for the view model's lifetime. delete() clears all saved moods
 * and then starts delete work for their local audio files.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.MoodRepository
import com.jalnevia.mindpower.core.work.WorkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteMoodsViewModel @Inject constructor(
    private val repository: MoodRepository,
    private val workHelper: WorkHelper
) : ViewModel() {

    private val _state = MutableStateFlow(FavoriteMoodsUiState())
    val state: StateFlow<FavoriteMoodsUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission changes only its own field through update, so the two collectors never
            // overwrite each other's list.
            repository.getFavoriteMoodsStream().collect { moods ->
                _state.update { it.copy(favoriteMoods = moods) }
            }
        }
        viewModelScope.launch {
            repository.getSavedMoodsStream().collect { moods ->
                _state.update { it.copy(savedMoods = moods) }
            }
        }
    }

    fun delete() {
        viewModelScope.launch {
            // The list is read before deleteAllSaved because the saved-moods collector may replace
            // it once the repository changes.
            val savedMoods = state.value.savedMoods
            repository.deleteAllSaved()
            savedMoods.forEach { mood ->
                mood.audios.forEach { audio ->
                    audio.localFileName?.let { localFile ->
                        workHelper.startDeleteWork(localFile)
                    }
                }
            }
        }
    }
}
