/*
 * Keeps the favorite and saved meditation lists in one state flow, and clears all saved
 * meditations along with their downloaded audio. Two coroutines started in init each collect one
 * repository stream and use update to replace only their own field, so each list refreshes on its
 * own. delete() reads the saved list first, then clears the saved meditations in the repository,
 * then starts delete work for each audio that has a local file name.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnevia.mindpower.core.data.repository.MeditationRepository
import com.jalnevia.mindpower.core.work.WorkHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteMeditationViewModel
    @Inject
    constructor(
        private val repository: MeditationRepository,
        private val workHelper: WorkHelper,
    ) : ViewModel() {
        internal val _state = MutableStateFlow(FavoriteMeditationUiState())
        val state: StateFlow<FavoriteMeditationUiState> = _state.asStateFlow()

        init {
            viewModelScope.launch {
                repository.getFavoriteMeditationsStream().collect { meditations ->
                    _state.update { it.copy(favorites = meditations) }
                }
            }

            viewModelScope.launch {
                repository.getSavedMeditationsStream().collect { meditations ->
                    _state.update { it.copy(saved = meditations) }
                }
            }
        }

        fun delete() {
            viewModelScope.launch {
                // The snapshot is taken before deleteAllSaved because the saved stream may then
                // emit an empty list, and the file names to delete would be lost.
                val saved = state.value.saved
                repository.deleteAllSaved()
                // Remove the downloaded audio files of the saved meditations
                saved.forEach { meditation ->
                    meditation.audios.forEach { audio ->
                        audio.localFileName?.let { workHelper.startDeleteWork(it) }
                    }
                }
            }
        }
    }
