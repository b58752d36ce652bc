/*
 * Groups the display state and event callbacks that KeysContent receives as its single argument.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.list

import com.jalnevia.mindpower.core.model.Key
import com.jalnevia.mindpower.core.model.Video

/**
 * Only refreshing and showNoConnection have defaults, so every other field must be passed
 * explicitly.
 */
data class KeysContentItem(
    val onProfileClick: () -> Unit,
    val onRefresh: () -> Unit,
    val onKeyClick: (Int) -> Unit,
    val onDismissNoConnectionDialog: () -> Unit,
    val refreshing: Boolean = false,
    val showNoConnection: Boolean = false,
    val videoPreview: String?,
    val video:Video?,
    val onVideoPlaying: (Boolean)-> Unit,
    val keys: List<Key>
)
