/*
 * Drives the keys list screen by merging the saved keys stream and the background sync status into
 * one UI state flow, and by loading the current language's trailer preview and video. A key click
 * becomes a one-off event on a shared flow only while online; otherwise the state raises the
 * no-connection dialog. Video playback toggles the background media, and refresh starts a sync
 * unless one is already in progress.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.list

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.common.utils.isNetworkAvailable
import com.jalnevia.mindpower.core.data.repository.KeyRepository
import com.jalnevia.mindpower.core.data.repository.VideoRepository
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import com.jalnevia.mindpower.core.work.WorkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class KeysViewModel @Inject constructor(
    application: Application,
    private val videoRepository: VideoRepository,
    private val keyRepository: KeyRepository,
    private val mediaServiceConnection: MediaServiceConnection,
    private val workHelper: WorkHelper,
) : AndroidViewModel(application) {

    private val context = getApplication<Application>()
    /**
     * Starts as loading, so a spinner shows until the first keys emission or sync status update
     * clears it.
     */
    private val _uiState = MutableStateFlow(KeysUiState(loading = true))
    val uiState: StateFlow<KeysUiState> = _uiState.asStateFlow()
    /**
     * With no replay, an id emitted while nothing is collecting is dropped rather than delivered
     * later.
     */
    private val _keyDetailsFlow = MutableSharedFlow<Int>()
    val keyDetailsFlow: SharedFlow<Int> = _keyDetailsFlow.asSharedFlow()

    init {
        Analytics.logEvent("keys_tab_visit")

        launchVideo()

        // observe saved keys list
        viewModelScope.async {
            // Each emission replaces the whole list sorted by ascending id (ids 3, 1, 2 become 1,
            // 2, 3), clears loading and re-checks connectivity.
            keyRepository.getSavedKeysStream().collect { keys ->
                _uiState.update {
                    it.copy(
                        keys = keys.sortedBy { key -> key.id },
                        loading = false,
                        showNoConnectionDialog = !context.isNetworkAvailable(),
                    )
                }
            }
        }

        viewModelScope.launch {
            workHelper.getSyncStatus()
                .catch { e -> Log.e(TAG, "sync status exception, $e") }
                .collect { workStates ->
                    val syncing = workStates.any { !it.state.isFinished }
                    // Loading stays true only while online and syncing, and refresh can only stay
                    // set, never become set, so a finished sync or lost connection clears both.
                    _uiState.update {
                        it.copy(
                            loading = context.isNetworkAvailable() && syncing,
                            refresh = it.refresh && context.isNetworkAvailable() && syncing,
                            showNoConnectionDialog = !context.isNetworkAvailable()
                        )
                    }
                }
        }
    }

    private fun launchVideo() {
        // fetch trailers and video
        val fetch = viewModelScope.async(Dispatchers.IO) {
            keyRepository.fetchTrailers()
            keyRepository.getTrailer(getLanguageCode())?.run { videoRepository.fetchVideo(videoId) }
        }
        // show the stored trailer's image preview first, then observe its video
        viewModelScope.launch(Dispatchers.IO) {
            // The stored trailer is read first. If none is stored for the current language, it is
            // read again once the fetch has completed.
            (keyRepository.getTrailer(getLanguageCode())
                ?: run { fetch.join(); keyRepository.getTrailer(getLanguageCode()) })?.let { trailer ->
                _uiState.update {
                    it.copy(
                        videoPreview = trailer.videoImagePreview,
                    )
                }
                // Collection lasts until viewModelScope is cancelled; an error is logged and ends
                // the stream.
                videoRepository.getVideoStream(trailer.videoId)
                    .catch { e -> Log.e(TAG, "getVideoStream(id=${trailer.videoId}) failed, $e") }
                    .collect { video -> _uiState.update { it.copy(video = video) } }
            }
        }
    }

    fun onVideoPlaying(playing: Boolean) {
        // Playing pauses the background media, and stopping resumes it, so the two never play
        // together.
        if (playing) mediaServiceConnection.pauseBackground() else mediaServiceConnection.playBackground()
    }

    fun onKeyClick(keyId: Int) {
        // When offline, no event is emitted; instead loading is cleared and the dialog is shown.
        if (!context.isNetworkAvailable()) {
            _uiState.update {
                it.copy(loading = false, showNoConnectionDialog = !context.isNetworkAvailable())
            }
        } else {
            viewModelScope.launch { _keyDetailsFlow.emit(keyId) }
        }
    }

    fun onDismissNoConnectionDialog() {
        _uiState.update { it.copy(showNoConnectionDialog = false) }
    }

    fun refresh() {
        // The refresh flag guards against starting a second refresh while one is shown.
        if (uiState.value.refresh)
        // already refreshing
            return

        _uiState.update { it.copy(refresh = true) } // show refresh progress bar
        // While a sync is already running, the flag is still set, and the sync status collector
        // clears it once the sync ends.
        if (uiState.value.loading)
        // already syncing
            return

        // Nothing here resets the refresh flag; the sync status collector clears it when the
        // started work finishes.
        viewModelScope.launch(Dispatchers.IO) {
            workHelper.sync()
            keyRepository.getTrailer(getLanguageCode())?.run { videoRepository.fetchVideo(videoId) }
        }
    }

    companion object {
        /**
         * Used as the log tag for the stream error messages.
         */
        private val TAG = KeysViewModel::class.simpleName
    }
}
