/*
 * Keeps one UI state for a favorites screen, filled by four coroutines that start when the view
 * model is created. A one-shot job sets the loading flag and fetches each distinct key used by the
 * current favorite audios. Three long-running collectors copy the favorite audio, saved audio and
 * user streams into their own state fields. All writes go through update on one MutableStateFlow,
 * so concurrent collectors never overwrite each other's fields.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.AudioRepository
import com.jalnevia.mindpower.core.data.repository.KeyRepository
import com.jalnevia.mindpower.core.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteKeysViewModel @Inject constructor(
    private val repository: AudioRepository,
    private val keyRepository: KeyRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _state = MutableStateFlow(FavoriteKeysUiState())
    val state = _state.asStateFlow()


    init {

        // Loads the keys of all favorite audios; loading ends however the job completes
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            val favoriteAudios = repository.getFavoriteLessonAudios()
            // Duplicates collapse, so favorites on keys A, A and B give just two fetch calls.
            val keyIds = favoriteAudios.map { it.keyId }.toSet()
            // Fetches run one after another, so the loading flag clears only after the last one
            // returns or one throws.
            keyIds.forEach { keyId ->
                keyRepository.fetchKey(keyId)
            }
        }.invokeOnCompletion {_state.update { it.copy(isLoading = false) }}

        viewModelScope.launch {
            // This collection lasts until viewModelScope is cancelled, and each emission replaces
            // the whole favorites list.
            repository.getFavoriteLessonAudioStream()
                .collect { favoriteAudios ->
                    _state.update {
                        it.copy(
                            favorites = favoriteAudios
                        )
                    }
                }
        }
        viewModelScope.launch {
            repository.getSavedLessonAudioStream()
                .collect { savedAudios ->
                    _state.update {
                        it.copy(
                            saved = savedAudios
                        )
                    }
                }
        }
        viewModelScope.launch {
            userRepository.getUserStream().collect { user ->
                _state.update { it.copy(user = user) }
            }
        }
    }
}
