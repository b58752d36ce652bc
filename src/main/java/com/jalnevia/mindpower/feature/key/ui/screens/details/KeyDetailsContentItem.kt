/*
 * Groups the state and callbacks of a key details screen into one immutable value: nullable key,
 * video and user data, feedback message and video lists with flags for whether all of them are
 * loaded, a loading flag, two selected tab indices, and lambdas that report user actions back out.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import com.jalnevia.mindpower.core.model.FeedbackMessage
import com.jalnevia.mindpower.core.model.FeedbackVideo
import com.jalnevia.mindpower.core.model.KeyDetails
import com.jalnevia.mindpower.core.model.User
import com.jalnevia.mindpower.core.model.Video

/**
 * As a data class, equals and copy compare the lambda fields by reference, so two items with equal
 * data but freshly created callbacks are unequal.
 */
data class KeyDetailsContentItem(val key: KeyDetails?,
                                 val video: Video?,
                                 val user: User?,
                                 val feedbackMessages: List<FeedbackMessage>?,
                                 val feedbackVideos: List<FeedbackVideo>?,
                                 val loading: Boolean,
                                 val allFeedbackMessagesLoaded: Boolean,
                                 val allFeedbackVideosLoaded: Boolean,
                                 val navBack: () -> Unit,
                                 val onLessonClick: (Int, Boolean, Boolean) -> Unit,
                                 val loadMoreMessages: () -> Unit,
                                 val loadMoreVideos: () -> Unit,
                                 val selectedTabIndex: Int,
                                 val onTabClick: (Int) -> Unit,
                                 val onVideoInit: () -> Unit,
                                 val onVideoPlaying: (Boolean) -> Unit,
                                 val selectedFeedbackTabIndex: Int,
                                 val onFeedbackTabClick: (Int) -> Unit)
