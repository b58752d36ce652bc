/*
 * Holds the lesson screen's state in one StateFlow and fills it from three sources: the lesson
 * stream, the video stream for that lesson's video id, and the media service's playback state.
 * launchLesson starts the lesson and playback collectors in viewModelScope. Each lesson emission
 * updates the state and, when the lesson has a non-blank video id, calls launchVideo. play, pause
 * and onVideoPlaying pass commands to the media service connection, while the dialog and tab
 * methods only change state.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.LessonRepository
import com.jalnevia.mindpower.core.data.repository.VideoRepository
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LessonDetailsViewModel @Inject constructor(
    private val lessonRepository: LessonRepository,
    private val videoRepository: VideoRepository,
    internal val mediaServiceConnection: MediaServiceConnection
) : ViewModel() {

    companion object {
        internal val TAG = LessonDetailsViewModel::class.simpleName
    }

    /**
     * The state starts with no lesson and an empty keyName while loading, so the UI shows loading
     * until the first lesson arrives.
     */
    private val _uiState = MutableStateFlow(LessonDetailsUiState(lesson = null, keyName = "", loading = true))
    val uiState: StateFlow<LessonDetailsUiState> = _uiState.asStateFlow()

    fun launchLesson(lessonId: Int, keyName: String) {
        // Sets loading before collecting starts, so a repeated call shows loading again until the
        // next lesson emission clears it.
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val lessonStream = lessonRepository.getLessonStream(lessonId)

            // A failing lesson stream is only logged, so loading stays true and the previous
            // lesson is kept.
            lessonStream.catch { e ->
                Log.e(TAG, "getLessonStream(id=$lessonId) failed, $e")
            }.collect { lesson ->
                _uiState.update {
                    it.copy(
                        lesson = lesson,
                        keyName = keyName,
                        loading = false,
                        audioList = lesson.audios
                    )
                }
                // This runs on every lesson emission, so each emission with a non-blank video id
                // starts another video collector and another fetch.
                val videoId = lesson.lessonVideoId
                if (videoId != null && videoId.isNotBlank()) {
                    launchVideo(videoId)
                }
            }
        }
        viewModelScope.launch {
            mediaServiceConnection.playbackState.collect { playbackState ->
                val nowPlaying = try {
                    // A missing or non-numeric media id becomes null through the catch, and the
                    // value is only logged.
                    mediaServiceConnection.nowPlaying.value.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toInt()
                } catch (e: Exception) {
                    null
                }
                // STATE_BUFFERING counts as playing, so isPlaying stays true while the player
                // buffers.
                _uiState.update {
                    it.copy(
                        isPlaying = playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_BUFFERING,
                    )
                }
                val isPlaying =
                    playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_BUFFERING
                Log.i(TAG, "nowPlaying=$nowPlaying, isPlaying=$isPlaying")

            }
        }
    }


    /**
     * Starts two coroutines: one collects the stored video into the state, and the other runs
     * fetchVideo on Dispatchers.IO at the same time.
     */
    private suspend fun launchVideo(videoId: String) {
        viewModelScope.launch {
            val videoStream = videoRepository.getVideoStream(videoId)
            videoStream.catch { e ->
                Log.e(TAG, "getVideoStream(id=$videoId) failed, $e")
            }.collect { video ->
                _uiState.update { state ->
                    state.copy(video = video)
                }
            }
        }

        viewModelScope.async(Dispatchers.IO) {
            videoRepository.fetchVideo(videoId)
        }
    }

    /**
     * While the video plays, background audio is paused, and it resumes when the video stops.
     */
    fun onVideoPlaying(playing: Boolean) {
        if (playing) mediaServiceConnection.pauseBackground() else mediaServiceConnection.playBackground()
    }

    /**
     * Returns true only when the id matches an audio in audioList that has a non-empty fileUrl.
     * For example, an id missing from the list gives a null audio, which shows the no-audio dialog
     * and returns false.
     */
    fun play(id: Int): Boolean {
        val audio = uiState.value.audioList.firstOrNull { it.id == id }

        if (audio?.fileUrl?.isNotEmpty() == true) {
            _uiState.update { it.copy(isPlayingAudioId = id, connectToMediaService = true) }

            // The state records the audio id even when no lesson is loaded, but playback is only
            // requested once a lesson exists.
            uiState.value.lesson?.let { lesson ->
                mediaServiceConnection.playLesson(lesson.id, id)
            }

            return true
        } else {
            _uiState.update { it.copy(showNoAudioDialog = true) }
            return false
        }
    }

    fun pause() = mediaServiceConnection.pause()


    /**
     * Clears the flag that play sets when an audio has no file.
     */
    fun onDismissNoAudioDialog() {
        _uiState.update { it.copy(showNoAudioDialog = false) }
    }

    fun onTabSelected(index: Int) {
        _uiState.update { it.copy(selectedTabIndex = index) }
    }
}
