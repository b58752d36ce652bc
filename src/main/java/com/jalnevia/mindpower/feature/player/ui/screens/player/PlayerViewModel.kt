/*
 * Holds the player screen's state and turns user actions into media-service calls and repository
 * writes. Three collectors started in init feed now-playing metadata, playback state and repeat
 * mode into _uiState. The now-playing collector also sets audioId, mediaId and mediaType, which
 * favorite() and updateAudioStatus() read to choose the repository and the id to write. Actions
 * update _uiState first and then call the media connection or launch a coroutine, so the screen
 * shows a toggle before the write or download finishes. Downloads and deletions are queued as work
 * through WorkHelper, and the download collectors mark items saved when the work succeeds.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.data.repository.AudioRepository
import com.jalnevia.mindpower.core.data.repository.MeditationRepository
import com.jalnevia.mindpower.core.data.repository.MoodRepository
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import com.jalnevia.mindpower.core.media.core.extensions.MPMediaType
import com.jalnevia.mindpower.core.work.WorkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repositories, the media connection and WorkHelper. The repositories and the
 * connection are internal so the collectors in this package can reach them.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    internal val audioRepository: AudioRepository,
    internal val meditationRepository: MeditationRepository,
    internal val moodRepository: MoodRepository,
    internal val mediaConnection: MediaServiceConnection,
    private val workHelper: WorkHelper
) : ViewModel() {

    companion object {
        internal val TAG = PlayerViewModel::class.simpleName
    }

    /**
     * Written by NowPlayingCollector in its LESSON branch. The LESSON branches of favorite() and
     * updateAudioStatus() use it instead of mediaId.
     */
    internal var audioId: Int? = null
    /**
     * Both this and mediaType come from the now-playing metadata. While they are null, favorite()
     * and updateAudioStatus() return early or fall into their else branches.
     */
    internal var mediaId: Int? = null
    internal var mediaType: MPMediaType? = null

    /**
     * This is internal so the collectors can write it; the screen reads the read-only uiState
     * instead.
     */
    internal val _uiState = MutableStateFlow(PlayerUiState())
    val uiState: StateFlow<PlayerUiState> = _uiState.asStateFlow()

    init {
        Log.d(TAG, "init")
        // Each collector runs in its own viewModelScope coroutine, so one suspended collection
        // does not hold up the others. All of them stop when the scope is cancelled as the
        // ViewModel is cleared.
        viewModelScope.launch {
            mediaConnection.nowPlaying.collect(NowPlayingCollector(this@PlayerViewModel))
        }
        viewModelScope.launch {
            mediaConnection.playbackState.collect(PlaybackStateCollector(this@PlayerViewModel))
        }
        viewModelScope.launch {
            mediaConnection.isRepeatModeOn.collect(RepeatModeCollector(this@PlayerViewModel))
        }
    }

    fun play() {
        // The toggle starts from the UI flag, not the service. PlaybackStateCollector later
        // overwrites isPlay with the real state.
        val toPlay = !uiState.value.isPlay
        _uiState.update { it.copy(isPlay = toPlay) }
        if (!toPlay){
            mediaConnection.pause()
        } else {
            mediaConnection.play()
        }
    }

    fun position(pos: Float) {
        // pos uses the same 0–1 fraction that PlaybackStateCollector writes, and it is set at once
        // so the UI shows it before the next playback update arrives.
        _uiState.update { it.copy(position = pos) }
        mediaConnection.seekTo(pos)
    }

    fun replay() {
        mediaConnection.replay()
    }

    fun favorite() {
        // The UI flips now and the repository write runs in the coroutine below. Analytics are
        // logged only when a favorite is added, not when one is removed.
        val isFavorite = !uiState.value.favorite
        _uiState.update { it.copy(favorite = isFavorite) }

        viewModelScope.launch {
            // Evaluated only; the coroutine runs on the scope's default dispatcher.
            Dispatchers.IO
            when (mediaType) {
                MPMediaType.MEDITATION -> {
                    mediaId?.let {
                        meditationRepository.updateFavoriteMeditation(
                            it,
                            isFavorite
                        )
                    }
                    if (isFavorite) {
                        val meditation = meditationRepository.getMeditationWithAudio(
                            mediaId ?: -1
                        )
                        Analytics.logEvent(AnalyticsEventBuilder.meditationAddToFavorites(meditation.name))
                        Analytics.logEvent(
                            AnalyticsEventBuilder.practiceAddToFavorite(
                                meditation.name
                            )
                        )
                    }
                }
                // Lessons are keyed by audioId, and nothing is written while it is null.
                MPMediaType.LESSON -> {
                    audioId?.let {
                        audioRepository.updateFavoriteAudioKey(
                            it,
                            isFavorite
                        )
                    }
                }
                else -> {
                    // This else branch also covers a null or unmatched mediaType, and those are
                    // written as mood favorites when mediaId is set.
                    val moodId = mediaId ?: return@launch
                    moodRepository.updateFavoriteMood(moodId, isFavorite)
                    if (isFavorite) {
                        val mood = moodRepository.getMood(moodId)
                        Analytics.logEvent(AnalyticsEventBuilder.mindsetAddToFavorites(mood.name))
                        Analytics.logEvent(AnalyticsEventBuilder.practiceAddToFavorite(mood.name))
                    }
                }
            }
        }
    }

    fun speed(speed: Float) {
        // For example, 0.75 gives progress 75 and "-25%", 1.25 gives "+25%", and 1.0 gives "0".
        // toInt truncates, so fractions of a percent are dropped.
        val progress = (speed*100).toInt()
        val speedText = if (progress < 100) {
            "-${100 - progress}%"
        } else if (progress > 100) {
            "+${progress - 100}%"
        } else {
            "0"
        }

        _uiState.update { it.copy(speed = speed, speedText = speedText) }
        mediaConnection.setPlaybackSpeed(speed)
    }

    fun pitch(pitch: Float) {
        // The label follows the same rule as speed, so 1.5 gives "+50%".
        val progress = (pitch*100).toInt()
        val speedText = if (progress < 100) {
            "-${100 - progress}%"
        } else if (progress > 100) {
            "+${progress - 100}%"
        } else {
            "0"
        }
        _uiState.update { it.copy(pitch = pitch, pitchText = speedText) }
        val bundle = Bundle()
        bundle.putFloat("pitch", pitch)

    }

    fun updateAudioStatus() {
        // The UI flag is flipped before the repository is read. The branches below decide from the
        // stored saved flag, not from the UI one.
        _uiState.update { it.copy(isLocalSaved = !_uiState.value.isLocalSaved) }
        viewModelScope.launch(Dispatchers.IO) {
            when (mediaType) {
                MPMediaType.MEDITATION -> {
                    val meditation =
                        meditationRepository.getMeditationWithAudio(mediaId ?: return@launch)
                    if (!meditation.saved) {
                        // Every audio gets its own download work, and its id is stored against
                        // that audio. The meditation is saved once, when every audio has succeeded.
                        val workIds = meditation.audios.map {
                            val workId =
                                workHelper.startDownloadWork(it.id)
                            meditationRepository.updateWorker(
                                audioId = it.id,
                                workId = workId
                            )
                            workId
                        }
                        // If no WorkInfo comes back, or the first one is not SUCCEEDED, the
                        // meditation stays unsaved.
                        workHelper.awaitAllSucceeded(workIds).firstOrNull()?.let {
                            MeditationDownloadCollector(this@PlayerViewModel, meditation).emit(it)
                        }
                    } else {
                        // The local record is removed first, then one delete work is queued for
                        // each audio that has a local file name; audios without one are skipped.
                        meditationRepository.deleteFromLocal(meditation)
                        meditation.audios.forEach {
                            it.localFileName?.let { file -> workHelper.startDeleteWork(file) }
                        }
                    }
                }
                MPMediaType.LESSON -> {
                    val lesonAudio =
                        audioRepository.getLessonAudioById(audioId ?: return@launch)
                    // The stored flag is set to the opposite of the value just read, before either
                    // branch runs.
                    audioRepository.updateLocalSave(lesonAudio, !lesonAudio.saved)
                    // This tests the saved value as read at the start: a saved lesson queues
                    // deletion of its file and is written unsaved, and an unsaved one starts a
                    // download.
                    if (lesonAudio.saved) {
                        lesonAudio.localFileName?.let { workHelper.startDeleteWork(it) }
                        audioRepository.updateLocalSave(lesonAudio, false)
                    } else {
                        val workId =
                            workHelper.startDownloadWork(lesonAudio.id, true)
                        audioRepository.updateWorker(
                            audioId = lesonAudio.id,
                            workId = workId
                        )
                        // LiveData.asFlow does not complete, so this coroutine stays suspended
                        // here until viewModelScope is cancelled, and every state change of the
                        // work reaches the collector.
                        workHelper.workManager
                            .getWorkInfoByIdLiveData(workId)
                            .asFlow()
                            .collect(LessonAudioDownloadCollector(this@PlayerViewModel, lesonAudio))
                    }
                }
                MPMediaType.MOOD -> {
                    val mood =
                        moodRepository.getMoodWithAudios(mediaId ?: return@launch)
                    // As with meditations, a saved mood loses its local record, and each audio
                    // with a local file name gets a delete work.
                    if (mood.saved) {
                        moodRepository.deleteFromLocal(mood)
                        mood.audios.forEach {
                            it.localFileName?.let { file -> workHelper.startDeleteWork(file) }
                        }
                    } else {
                        // The mood is marked saved by MoodDownloadCollector once every audio's work
                        // has succeeded, not here.
                        val workIds = mood.audios.map {
                            val workId =
                                workHelper.startDownloadWork(it.id)
                            moodRepository.updateWorker(
                                audioId = it.id,
                                workId = workId
                            )
                            workId
                        }
                        // Only the first WorkInfo returned is handed on; the collector saves the
                        // mood and logs analytics only if its state is SUCCEEDED.
                        workHelper.awaitAllSucceeded(workIds).firstOrNull()?.let {
                            MoodDownloadCollector(this@PlayerViewModel, mood).emit(it)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
