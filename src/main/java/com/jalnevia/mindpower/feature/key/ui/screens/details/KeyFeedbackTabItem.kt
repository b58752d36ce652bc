/*
 * Pairs a feedback tab's nullable count and description with message and video lists, their
 * all-loaded flags, and callbacks for paging, tab clicks and video playback.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import com.jalnevia.mindpower.core.model.FeedbackMessage
import com.jalnevia.mindpower.core.model.FeedbackVideo

/**
 * No field has a default, so callers supply every value and callback.
 */
data class KeyFeedbackTabItem(
    val count: Int?,
    val description: String?,
    val loading: Boolean,
    val allFeedbackMessagesLoaded: Boolean,
    val allFeedbackVideosLoaded: Boolean,
    val feedbackMessages: List<FeedbackMessage>?,
    val feedbackVideos: List<FeedbackVideo>?,
    val loadMoreMessages: () -> Unit,
    val loadMoreVideos: () -> Unit,
    val selectedFeedbackTabIndex: Int,
    val onFeedbackTabClick: (index: Int) -> Unit,
    val onVideoPlaying: (isVideoPlaying: Boolean) -> Unit,
)
