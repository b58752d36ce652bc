/*
 * Backs the meditation detail screen with one UI state flow, built from the repository's
 * meditation stream and the media connection's playback state, plus a nullable string resource for
 * a download error dialog. getMeditation has to run first, because play, saveToLocal and
 * deleteFromLocal act only once a meditation has reached the state. Saving enqueues one download
 * work per audio and records each work id in the repository. It marks the meditation saved only
 * when every one of those works reports success, while deletion removes the record and enqueues
 * deletion of each local file.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail

import android.app.Application
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.data.repository.MeditationRepository
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import com.jalnevia.mindpower.core.work.WorkHelper
import com.jalnevia.mindpower.feature.meditation.R
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MeditationDetailViewModel @Inject constructor(
    app: Application,
    private val repository: MeditationRepository,
    private val mediaServiceConnection: MediaServiceConnection,
    private val workHelper: WorkHelper
) : AndroidViewModel(app) {

    companion object {
        private val TAG = MeditationDetailViewModel::class.simpleName
    }

    private val _state = MutableStateFlow(MeditationDetailUiState())
    val state: StateFlow<MeditationDetailUiState> = _state.asStateFlow()

    //used to track and show information about any problems when saving audios locally
    private val audiosFetched = MutableStateFlow(true)


    /**
     * Holds the message resource for the error dialog. Null means no dialog, and resetErrorDialog
     * sets it back to null.
     */
    private val _noConnectionTextRes = MutableStateFlow<Int?>(null)
    val noConnectionTextRes = _noConnectionTextRes.asStateFlow()

    /**
     * Starts three collectors in viewModelScope that keep running until the ViewModel is cleared.
     */
    fun getMeditation(id: Int) {
        viewModelScope.launch {
            repository.getMeditationWithAudioStream(id)
                .catch { Log.e(TAG, it.toString()) }
                .collect { result ->
                    _state.update { state ->
                        Log.e("DEBUG", "meditation saved=${result.saved}")
                        state.copy(
                            meditation = result,
                            saveToLocalState = if (result.saved) SaveState.SAVED else SaveState.NOT_SAVED,
                            audio = result.audios
                        )
                    }
                }
        }
        viewModelScope.launch {
            // Only the failure callback touches audiosFetched; setting it to false makes
            // saveToLocal show the download error instead of enqueuing work.
            repository.fetchAudios(id) { audiosFetched.value = false }
        }
        //let UI know whether audio is playing
        viewModelScope.launch {
            mediaServiceConnection.playbackState.collect {
                // Any failure while reading or parsing the media id, such as a non-numeric id,
                // yields null. The value is only logged.
                val nowPlayingAudioId =
                    try {
                        mediaServiceConnection.nowPlaying.value.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toInt()
                    } catch (e: Exception) {
                        null
                    }
                // Buffering counts as playing, so the UI shows the playing state while audio is
                // still loading.
                _state.update { state ->
                    val isPlaying = it.state == PlaybackStateCompat.STATE_BUFFERING ||
                            it.state == PlaybackStateCompat.STATE_PLAYING
                    state.copy(isPlaying = isPlaying)
                }
                Log.i(
                    TAG,
                    "nowPlaying=$nowPlayingAudioId, isPlaying=${it.state == PlaybackStateCompat.STATE_BUFFERING || it.state == PlaybackStateCompat.STATE_PLAYING}"
                )
            }
        }
    }

    fun play(id: Int, categoryName: String) {
        // Set before the meditation check, so the id is recorded even when nothing is played.
        _state.update { state ->
            state.copy(isPlayingAudioId = id)
        }
        // An id missing from the audio list gives an empty audio name in the analytics event.
        val audioFileName = state.value.audio.find {
            it.id == id
        }?.name ?: ""

        // Until the meditation has loaded, nothing is logged or played, although isPlayingAudioId
        // is already set.
        state.value.meditation?.let {
            Analytics.logEvent(
                AnalyticsEventBuilder.audioFilePlayed(
                    practiceName = it.name, audioName = audioFileName
                )
            )

            mediaServiceConnection.playMeditation(
                meditationId = it.id,
                audioId = id,
                meditation = it.name,
                categoryName = categoryName
            )
        }
    }

    fun pause() {
        mediaServiceConnection.pause()
    }

    fun resetErrorDialog() {
        _noConnectionTextRes.update { null }
    }

    fun saveToLocal(categoryName: String) {
        val meditation = _state.value.meditation ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // Checked before any download work is enqueued or recorded. The flag is set false by
            // the fetchAudios callback and nothing here sets it back to true.
            if (!audiosFetched.value) {
                _noConnectionTextRes.update { R.string.audio_download_error }
                return@launch
            }
            val uuids = mutableListOf<UUID>()
            // Enqueues one work per audio. With no audios, no work starts and the meditation is
            // never marked saved.
            meditation.audios.forEach {
                val uuid = workHelper.startDownloadWork(it.id)
                repository.updateWorker(it.id, uuid)

                uuids.add(uuid)
            }

            if (uuids.isNotEmpty()) {
                // Emits the full list of work infos again each time any of the works changes
                // state, and collecting lasts until the scope ends.
                workHelper.workManager
                    .getWorkInfosLiveData(WorkQuery.fromIds(uuids))
                    .asFlow()
                    .collect {
                        // Starts true and is combined with each work's state, so a single work
                        // that is not SUCCEEDED blocks the save. For example, with two succeeded
                        // and one running, nothing is saved until the third succeeds.
                        var succeeded = true
                        it.forEach { workInfo ->
                            succeeded = succeeded && workInfo.state == WorkInfo.State.SUCCEEDED
                        }

                        if (succeeded) {
                            repository.saveToLocal(meditation, categoryName = categoryName)
                        }
                    }
            }
        }
    }

    fun deleteFromLocal() {
        val meditation = _state.value.meditation ?: return
        // Meditations that are not saved return early, with no repository call and no delete work.
        if (!meditation.saved) {
            return
        }

        viewModelScope.launch {
            repository.deleteFromLocal(meditation)
            meditation.audios.forEach {
                // Audios without a local file name have nothing on disk to remove and are skipped.
                it.localFileName?.let {
                    workHelper.startDeleteWork(it)
                }
            }
        }
    }
}
