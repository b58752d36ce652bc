/*
 * Drives a key details screen. launchKey fetches the key on the IO dispatcher and, in parallel,
 * collects the key stream; each key that carries a video id also starts video collection and a
 * video fetch. Feedback messages and feedback videos load page by page, using offsets held in this
 * view model. Each page is appended to the lists already held in the single KeyDetailsUiState
 * flow. Tab clicks log analytics and store the selected index. Lesson clicks go out through a
 * shared flow, and video playback toggles background audio through the media service connection.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.data.repository.KeyRepository
import com.jalnevia.mindpower.core.data.repository.UserRepository
import com.jalnevia.mindpower.core.data.repository.VideoRepository
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import com.jalnevia.mindpower.core.model.FeedbackMessage
import com.jalnevia.mindpower.core.model.FeedbackVideo
import com.jalnevia.mindpower.core.model.KeyDetails
import com.jalnevia.mindpower.core.model.Video
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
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
class KeyDetailsViewModel @Inject constructor(
    private val keyRepository: KeyRepository,
    private val videoRepository: VideoRepository,
    private val userRepository: UserRepository,
    private val mediaServiceConnection: MediaServiceConnection
) : ViewModel() {

    /**
     * The screen starts in the loading state with every field null, and stays there until one of
     * the loaders clears the flag.
     */
    private val _uiState = MutableStateFlow(
        KeyDetailsUiState(key = null, video = null, feedbackMessages = null, feedbackVideos = null, loading = true)
    )
    val uiState: StateFlow<KeyDetailsUiState> = _uiState.asStateFlow()

    /**
     * No replay is set, so a lesson click emitted while nothing collects this flow is not
     * delivered later.
     */
    private val _lessonDetailsFlow = MutableSharedFlow<LessonDetails>()
    val lessonDetailsFlow: SharedFlow<LessonDetails> = _lessonDetailsFlow.asSharedFlow()

    /**
     * Grows by the size of each non-empty page. For example, pages of 5 and then 3 messages give
     * request offsets of 0, 5 and 8. launchKey does not reset it.
     */
    private var offsetMessage= 0

    private var offsetVideo= 0

    /**
     * Starts three independent loads: the key fetch, the key stream with its video, and the first
     * page of each feedback list.
     */
    fun launchKey(id: Int) {
        viewModelScope.launch(context =  Dispatchers.IO) {

            _uiState.update {
                it.copy(loading = true)
            }

            // The completion handler below runs however this job ends, including failure or
            // cancellation, so loading is cleared in every case.
            keyRepository.fetchKey(id)

        }.invokeOnCompletion {

            _uiState.update {
                it.copy(loading = false)
            }

        }

        // The user is read once, before collection starts, and the same value is written alongside
        // every key emission.
        viewModelScope.launch {
            val user = userRepository.getUser()

            keyRepository.getKeyStream(id).collect { key: KeyDetails? ->
                if(key != null) {
                    // Each emission that has a video id calls launchVideo again, starting another
                    // collector and another fetch for that id.
                    key.keyItem?.videoId?.let { videoId ->
                        launchVideo(videoId)
                    }
                }

                // A null key is still written, which replaces any earlier key in the state.
                _uiState.update {
                    it.copy(
                        key = key,
                        user = user
                    )
                }
            }
        }

        launchFeedbackMessages(id)
        launchFeedbackVideos(id)
    }

    /**
     * Starts two coroutines without waiting for either. A stream error is logged and ends that
     * collection, leaving video unchanged.
     */
    private suspend fun launchVideo(videoId: String) {
        viewModelScope.launch {
            videoRepository.getVideoStream(videoId)
                .catch {
                    Log.e(TAG, "getVideoStream(id=$videoId) failed, $it")
                }
                .collect { video: Video? ->
                    _uiState.update {
                        it.copy(video = video)
                    }
                }
        }

        // The fetch runs alongside the collector above rather than before it, and its result is
        // not awaited.
        viewModelScope.async(context =  Dispatchers.IO) {
            videoRepository.fetchVideo(videoId)
        }
    }

    fun launchFeedbackMessages(keyId: Int) {

        // loading is shared by several loaders, so whichever finishes first clears it for all.
        _uiState.update {
            it.copy(loading = true)
        }

        viewModelScope.launch(context =  Dispatchers.IO) {

            // Requests the page that starts after all messages received so far.
            val newFeedbackMessages: List<FeedbackMessage>? = keyRepository.fetchFeedbackMessages(keyId, offsetMessage)

            // A null page is treated the same as an empty one: the list is marked complete and
            // left unchanged.
            if(newFeedbackMessages.isNullOrEmpty()) {
                _uiState.update {
                    it.copy(
                        loading = false,
                        allFeedbackMessagesLoaded = true
                    )
                }
            } else {
                offsetMessage += newFeedbackMessages.size

                // This snapshot of the current list is what the new page is appended to.
                val feedbackMessages = _uiState.value.feedbackMessages

                // A page shorter than 5 items means there is nothing more to load
                if(feedbackMessages == null) {
                    _uiState.update {
                        it.copy(
                            loading = false,
                            feedbackMessages = newFeedbackMessages,
                            allFeedbackMessagesLoaded = newFeedbackMessages.size < 5,
                        )
                    }
                } else {
                    // Builds a new list from the old items followed by the new page, instead of
                    // changing the list already in state.
                    val messages = mutableListOf<FeedbackMessage>()
                    messages.addAll(feedbackMessages)
                    messages.addAll(newFeedbackMessages)

                    _uiState.update {
                        it.copy(
                            loading = false,
                            feedbackMessages = messages,
                            allFeedbackMessagesLoaded = newFeedbackMessages.size < 5,
                        )
                    }
                }
            }

        }
    }

    /**
     * Follows the same paging rules as launchFeedbackMessages. It uses its own offset and
     * completion flag and also clears the shared loading flag.
     */
    fun launchFeedbackVideos(keyId: Int) {

        _uiState.update {
            it.copy(loading = true)
        }

        viewModelScope.launch(context =  Dispatchers.IO) {
            val newFeedbackVideos: List<FeedbackVideo>? = keyRepository.fetchFeedbackVideos(keyId, offsetVideo)

            if(newFeedbackVideos.isNullOrEmpty()) {

                _uiState.update {
                    it.copy(
                        loading = false,
                        allFeedbackVideosLoaded = true
                    )
                }

            } else {
                offsetVideo += newFeedbackVideos.size

                // Each item's video is filled in one by one before the page is published, so a
                // page of 5 makes 5 getVideo calls.
                newFeedbackVideos.forEach {
                    val video = videoRepository.getVideo(it.videoId)
                    it.video = video
                }

                val feedbackVideos = _uiState.value.feedbackVideos

                // A page shorter than 5 items means there is nothing more to load
                if(feedbackVideos == null) {

                    _uiState.update {
                        it.copy(
                            loading = false,
                            feedbackVideos = newFeedbackVideos,
                            allFeedbackVideosLoaded = newFeedbackVideos.size < 5
                        )
                    }

                } else {
                    val videos = mutableListOf<FeedbackVideo>()
                    videos.addAll(feedbackVideos)
                    videos.addAll(newFeedbackVideos)

                    _uiState.update {
                        it.copy(
                            loading = false,
                            feedbackVideos = videos,
                            allFeedbackVideosLoaded = newFeedbackVideos.size < 5
                        )
                    }
                }

            }
        }
    }

    fun onLessonClick(lessonDetails: LessonDetails) {
        viewModelScope.launch {
            _lessonDetailsFlow.emit(lessonDetails)
        }
    }

    /**
     * Only indexes 0, 1 and 2 log an analytics event, and every index is stored. If the key has
     * not loaded yet, the logged name is null.
     */
    fun onTabClick(index: Int) {

        val key = uiState.value.key

        when (index) {
            0 -> Analytics.logEvent(AnalyticsEventBuilder.enterKeyCourseDescription(key?.keyItem?.keyName))
            1 -> Analytics.logEvent(AnalyticsEventBuilder.enterKeyCourseProgram(key?.keyItem?.keyName))
            2 -> Analytics.logEvent(AnalyticsEventBuilder.enterKeyCourseReviews(key?.keyItem?.keyName))
        }

        _uiState.update {
            it.copy(selectedTabIndex = index)
        }
    }

    fun onFeedbackTabClick(index: Int) {
        _uiState.update {
            it.copy(selectedFeedbackTabIndex = index)
        }
    }

    /**
     * Shows loading briefly: the flag is set now and cleared after a 10 ms delay.
     */
    fun onVideoInit() {
        _uiState.update {
            it.copy(loading = true)
        }

        viewModelScope.launch(context =  Dispatchers.IO) {

            delay(10)

            _uiState.update {
                it.copy(loading = false)
            }

        }
    }

    /**
     * Background audio is paused while the video plays and resumed when it stops.
     */
    fun onVideoPlaying(playing: Boolean) {
        if (playing) {
            mediaServiceConnection.pauseBackground()
        } else {
            mediaServiceConnection.playBackground()
        }
    }

    companion object {
        /**
         * Used as the log tag for video stream errors.
         */
        private val TAG = KeyDetailsViewModel::class.simpleName
    }

}
