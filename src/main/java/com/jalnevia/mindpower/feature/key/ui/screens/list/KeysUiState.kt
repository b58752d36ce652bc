/*
 * Holds the key list screen's state; every field has a default, so KeysUiState() means no video,
 * no keys and no flags set.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.list

import com.jalnevia.mindpower.core.model.Key
import com.jalnevia.mindpower.core.model.Video

data class KeysUiState(
    val video: Video? = null,
    val videoPreview: String? = null,
    val keys: List<Key> = emptyList(),
    val loading: Boolean = false,
    val refresh: Boolean = false,
    val showNoConnectionDialog: Boolean = false,
)
