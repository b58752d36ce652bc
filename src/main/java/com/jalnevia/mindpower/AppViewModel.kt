/*
 * Holds app-wide UI state for the player bar, current theme, navigation flags and dialogs, and
 * relays user playback commands to the media service connection. The init block starts independent
 * coroutines that sync work, read stored wish flags into navigation state, follow the theme stream
 * to switch background audio, and mirror the connection's playback state and metadata into the
 * player bar state. It also fetches categories for premium users and may raise the in-app review
 * dialog. Public methods forward play, pause, seek and background audio calls, and onCleared stops
 * both background and main playback.
 */
package com.jalnevia.mindpower

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import com.jalnevia.mindpower.core.data.repository.NotificationsRepository
import com.jalnevia.mindpower.core.data.repository.ThemeRepository
import com.jalnevia.mindpower.core.data.repository.UserRepository
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import com.jalnevia.mindpower.core.media.NOTHING_PLAYING
import com.jalnevia.mindpower.core.model.Theme
import com.jalnevia.mindpower.core.work.WorkHelper
import java.math.BigDecimal
import java.math.RoundingMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AppViewModel @Inject constructor(
    private val themeRepository: ThemeRepository,
    private val userRepository: UserRepository,
    private val categoryRepository: CategoryRepository,
    private val notificationsRepository: NotificationsRepository,
    private val dataStore: DataStoreManager,
    private val mediaServiceConnection: MediaServiceConnection,
    private val workHelper: WorkHelper
): ViewModel() {

    companion object {
        val TAG = AppViewModel::class.simpleName
    }

    /**
     * Each private mutable flow is exposed read-only, so only this ViewModel changes state and the
     * UI just observes it.
     */
    private val _navState =  MutableStateFlow(NavState())
    val navState = _navState.asStateFlow()

    private val _mediaState =  MutableStateFlow(PlayerBarState())
    val mediaState = _mediaState.asStateFlow()

    private val _themeState =  MutableStateFlow<Theme?>(null)
    val themeState = _themeState.asStateFlow()

    private val _dialogState = MutableStateFlow<DialogState?>(null)
    val dialogState = _dialogState.asStateFlow()

    init {
        Log.w(TAG, "init")

        viewModelScope.launch {
            workHelper.sync()
        }

        viewModelScope.launch {
            val wishState = dataStore.getWishState()
            _navState.update {
                it.copy(newWish = wishState)
            }
        }

        viewModelScope.launch {
            val wishBoardState = dataStore.getWishBoardState()
            _navState.update {
                it.copy(newWishBoard = wishBoardState)
            }
        }

        // Every emitted theme, null included, replaces the theme state and restarts background
        // audio with that theme's id, switching to the main dispatcher first.
        viewModelScope.launch {
            themeRepository.getCurrentThemeAppStream().collect { theme ->
                withContext(Dispatchers.Main) {
                    Log.e(TAG, "theme=$theme")
                    _themeState.update { theme }
                    mediaServiceConnection.playBackground(theme?.id)
                }
            }
        }

        // Restarts background audio whenever the connection reports true, including reconnects
        // after a drop.
        viewModelScope.launch {
            mediaServiceConnection.isConnected.collect {
                if (it) mediaServiceConnection.playBackground()
            }
        }

        viewModelScope.launch {
            // The duration is the current metadata's duration times 1000, read fresh on each
            // playback state emission, so progress follows whatever item is now playing.
            mediaServiceConnection.playbackState.collect { playbackState ->
                val duration =
                    mediaServiceConnection.nowPlaying.value
                        .getLong(MediaMetadataCompat.METADATA_KEY_DURATION) * 1000L

                // Buffering counts as playing, so the play() toggle pauses while a track is still
                // loading.
                val isPlaying = playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING

                // Runs before the progress copy below, so that copy's it.isPlaying already holds
                // this value.
                _mediaState.update { it.copy(isPlaying = isPlaying) }

                // A position of zero skips the update and leaves the previous time codes and
                // progress shown.
                if (playbackState.position != 0L ) {
                    val startValue = BigDecimal.valueOf(playbackState.position)
                    val endValue = BigDecimal.valueOf(duration)
                    // Progress is rounded to four places, and a zero duration gives 0 instead of a
                    // division error; for example, position 30000 and duration 120000 give 0.2500.
                    val playProgress = if (endValue.signum() == 0) BigDecimal.ZERO else startValue.divide(endValue, 4, RoundingMode.HALF_UP)
                    // Minutes and seconds with the seconds zero-padded: position 65000 gives
                    // 65000/60000 = 1 and 65000/1000 % 60 = 5, so "1:05".
                    val timeCodeStart = "${playbackState.position / 60000}:${if (playbackState.position / 1000 % 60 < 10) "0" + playbackState.position / 1000 % 60 else playbackState.position / 1000 % 60}"
                    val timeCodeEnd = "${duration / 60000}:${if (duration / 1000 % 60 < 10) "0" + duration / 1000 % 60 else duration / 1000 % 60}"
                    // Positional copy: the bar is shown once playback is active and never hidden
                    // here, while the name and description stay as they were.
                    _mediaState.update {
                        it.copy(
                            isPlaying || it.show,
                            it.name,
                            it.description,
                            timeCodeStart,
                            timeCodeEnd,
                            playProgress.toFloat(),
                            it.isPlaying
                        )
                    }
                }

            }
        }

        viewModelScope.launch {
            mediaServiceConnection.nowPlaying.collect { metaData ->
                Log.d(TAG, "metaData $metaData")
                // The sentinel hides the bar and clears the name through the first two positional
                // fields, leaving the description as it was.
                if (metaData == NOTHING_PLAYING) {
                    _mediaState.update {
                        it.copy(false, "")
                    }
                } else {
                    _mediaState.update {
                        it.copy(true, metaData.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: "",
                            metaData.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION) ?: "")
                    }
                }
            }
        }

        // Each emission where premium is true fetches categories again. A fetch failure is logged
        // and collection goes on, but an error from the stream itself is logged and ends
        // collection.
        viewModelScope.async(Dispatchers.IO) {
            userRepository.getUserStream()
                .catch {
                    Log.e(TAG, "get user stream crash! -_-")
                }
                .collect { user ->
                    if (user.premium) {
                        Log.e(TAG, "User is premium! Happy!")
                        try {
                            categoryRepository.fetchCategories()
                        } catch (e: Exception) {
                            Log.e(TAG, "fetchCategories failure")
                        }
                    }
                }
        }

        //in app review dialog
        viewModelScope.launch {
            try {
                val user = userRepository.getUser()
                // A null user counts as 0, so the dialog appears only when completedTime exceeds
                // 60*60, after a 3000 ms delay.
                if ((user?.completedTime ?: 0) > 60*60) {
                    delay(3000)
                    _dialogState.update { InAppReviewDialog }
                }
            } catch (e: Exception) {
                Log.e(TAG, "create in app review failed, $e")
            }
        }
    }

    /**
     * A null token is ignored, and a repository failure is only logged.
     */
    fun createNotification(token: String?) {
        if (token == null) {
           return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                notificationsRepository.createNotification(token)
            } catch (e: Exception) {
                Log.e(TAG, "Notifications create error: $e")
            }
        }
    }

    /**
     * Sets show to false and keeps the other fields, but a later metadata emission that is not the
     * sentinel shows the bar again.
     */
    fun hidePlayerBar() {

        mediaServiceConnection.stop()
        _mediaState.update { it.copy(show = false) }
    }

    fun seekTo(pos: Float) {
        viewModelScope.launch {
            mediaServiceConnection.seekTo(pos)
        }
    }

    /**
     * Decides between pause and play from the last mirrored isPlaying value, which also counts
     * buffering.
     */
    fun play() {
        (if (_mediaState.value.isPlaying) mediaServiceConnection.pause() else mediaServiceConnection.play())

    }

    /**
     * Polls every 500 ms with no timeout until connected, then plays the stored theme id. The loop
     * ends only on connection or when viewModelScope is cancelled.
     */
    fun playBackground() {
        Log.e(TAG, "::playBackground()")
        viewModelScope.async {
            while (!mediaServiceConnection.isConnected.value) {
                delay(500)
            }
            val themeId = dataStore.getThemeId()
            mediaServiceConnection.playBackground(themeId)
        }
    }

    /**
     * Does nothing while the connection is down.
     */
    fun pauseBackground() {
        if (mediaServiceConnection.isConnected.value) mediaServiceConnection.pauseBackground()
    }

    fun stopBackgroundAudio() {
        if (mediaServiceConnection.isConnected.value) mediaServiceConnection.stopBackground()
    }

    /**
     * Clearing the state to null dismisses whatever dialog is shown.
     */
    fun hideReviewDialog() {
        viewModelScope.launch { _dialogState.update { null } }
    }

    override fun onCleared() {
        super.onCleared()
        // Unlike stopBackgroundAudio, this calls stopBackground without first checking the
        // connection, then stops main playback through hidePlayerBar.
        mediaServiceConnection.stopBackground()
        hidePlayerBar()
    }
}
