/*
 * Bundles a key's details, its video, an optional user, two nullable feedback lists, loading and
 * all-loaded flags, and two selected tab indices.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import com.jalnevia.mindpower.core.model.FeedbackMessage
import com.jalnevia.mindpower.core.model.FeedbackVideo
import com.jalnevia.mindpower.core.model.KeyDetails
import com.jalnevia.mindpower.core.model.User
import com.jalnevia.mindpower.core.model.Video

/**
 * Only key, video and both feedback lists lack defaults, so callers must pass them, even as null.
 */
data class KeyDetailsUiState(
    val key: KeyDetails?,
    val video: Video?,
    val user: User? = null,
    val feedbackMessages: List<FeedbackMessage>?,
    val feedbackVideos: List<FeedbackVideo>?,
    val loading: Boolean = false,
    val allFeedbackMessagesLoaded: Boolean = false,
    val allFeedbackVideosLoaded: Boolean = false,
    val selectedTabIndex: Int = 0,
    val selectedFeedbackTabIndex: Int = 0,
)
