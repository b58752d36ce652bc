/*
 * Backs a mood detail screen by folding three sources into one StateFlow: the repository's mood
 * stream, the media connection's playback state, and the download and delete work it starts.
 * `init` must run first with the mood id. `play`, `saveToLocal` and `deleteFromLocal` read the
 * mood from the current state, so they act only after the stream has emitted. Saving queues one
 * download per audio and persists the mood once the awaited works report success. Unsaving removes
 * the stored mood and queues deletion of each local file.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.detail

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.data.repository.MoodRepository
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import com.jalnevia.mindpower.core.work.WorkHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

@HiltViewModel
class MoodDetailViewModel @Inject constructor(
    private val repository: MoodRepository,
    private val mediaServiceConnection: MediaServiceConnection,
    private val workHelper: WorkHelper
) : ViewModel() {

    companion object {
        private val TAG = MoodDetailViewModel::class.simpleName
    }

    /**
     * Every writer goes through `update`, an atomic read-modify-write. The mood collector and the
     * playback collector can therefore change different fields without overwriting each other.
     */
    private val _state = MutableStateFlow(MoodDetailUiState())
    val state: StateFlow<MoodDetailUiState> = _state.asStateFlow()

    fun init(id: Int) {
        viewModelScope.launch {
            // On an error, `catch` logs it and the collection ends. The state keeps whatever mood
            // it last received.
            repository.getMoodWithAudiosStream(id)
                .catch { Log.e(TAG, "getMoodWithAudiosStream(id=$id) failed, $it") }
                .collect { mood ->
                    _state.update {
                        // `saveToLocalState` is recomputed from `mood.saved` on every emission, so
                        // each new mood replaces the value `saveToLocal` sets.
                        it.copy(
                            mood = mood,
                            saveToLocalState = if (mood.saved) SaveState.SAVED else SaveState.NOT_SAVED,
                            audio = mood.audios,
                        )
                    }
                }
        }
        viewModelScope.launch {
            repository.fetchAudios(id)
        }
        viewModelScope.launch {
            // The id of the item now playing is used only for the log line. It is never stored in
            // the state.
            mediaServiceConnection.playbackState.collect { playbackState: PlaybackStateCompat ->
                val nowPlayingId = try {
                    (mediaServiceConnection.nowPlaying.value)
                        .getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                        ?.toInt()
                } catch (e: Exception) {
                    // A missing id, a non-numeric id or a failing lookup all yield null here
                    // instead of stopping the playback collection.
                    null
                }
                // Buffering is treated as playing
                val isPlaying = playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.state == PlaybackStateCompat.STATE_PLAYING
                _state.update {
                    it.copy(isPlaying = isPlaying)
                }
                Log.i(TAG, "nowPlaying=$nowPlayingId, isPlaying=$isPlaying")
            }
        }
    }

    /**
     * `isPlayingAudioId` is set before the mood check, so the tapped id is recorded even when no
     * mood is loaded and nothing is played.
     */
    fun play(id: Int, categoryName: String) {
        _state.update {
            it.copy(isPlayingAudioId = id)
        }
        val audio = state.value.audio.find { it.id == id }
        // An id missing from the audio list logs the event with an empty practice name.
        val practice = audio?.name ?: ""
        val mood = state.value.mood
        if (mood != null) {
            Analytics.logEvent(
                AnalyticsEventBuilder.audioFilePlayed(
                    mood.name,
                    practice
                )
            )
            mediaServiceConnection.playMood(
                mood.id,
                id,
                mood.name,
                categoryName
            )
        }
    }

    fun pause() {
        mediaServiceConnection.pause()
    }

    fun saveToLocal(categoryName: String) {
        val mood = state.value.mood ?: return

        if (!mood.saved) {
            viewModelScope.launch(Dispatchers.IO) {
                // Each download's work id is stored against its audio through the repository
                // before the code waits on any of them.
                val workIds = mood.audios.map { audio ->
                    workHelper.startDownloadWork(audio.id).also { repository.updateWorker(audio.id, it) }
                }
                // The mood's save and analytics run once, when every audio's work has succeeded.
                if (workHelper.awaitAllSucceeded(workIds).isNotEmpty()) {
                    // The save and the analytics run only when `awaitAllSucceeded` returns a
                    // non-empty result.
                    repository.saveToLocal(mood)
                    Analytics.logEvent(AnalyticsEventBuilder.mindsetDownload(mood.name))
                    Analytics.logEvent(
                        AnalyticsEventBuilder.practiceDownload(
                            mood.name,
                            categoryName,
                        )
                    )
                }
            }
        } else {
            // The state flips to NOT_SAVED before the repository delete starts, so the screen
            // reflects the change without waiting on it.
            viewModelScope.launch {
                _state.update {
                    it.copy(saveToLocalState = SaveState.NOT_SAVED)
                }
                repository.deleteFromLocal(mood)
                for (audio in mood.audios) {
                    // Audios without a local file name have nothing downloaded, so no delete work
                    // is queued for them.
                    audio.localFileName?.let { workHelper.startDeleteWork(it) }
                }
            }
        }
    }

    /**
     * Does the same delete as the unsave branch of `saveToLocal`, but leaves `saveToLocalState`
     * unchanged.
     */
    fun deleteFromLocal() {
        val mood = state.value.mood ?: return
        viewModelScope.launch {
            repository.deleteFromLocal(mood)
            for (audio in mood.audios) {
                audio.localFileName?.let { workHelper.startDeleteWork(it) }
            }
        }
    }
}
