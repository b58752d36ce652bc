/*
 * Holds the meditations list screen state; it starts with no image, an empty name, no meditations
 * and no loading.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList

import android.net.Uri
import com.jalnevia.mindpower.core.model.Meditation
import com.jalnevia.mindpower.feature.meditation.R

/**
 * sortedList defaults to one entry, the R.string.md_all resource id.
 */
data class MeditationsListUiState(
    val image: Uri? = null,
    val categoryName: String = "",
    val sortedList: List<Int> = listOf(R.string.md_all),
    val meditations: List<Meditation> = emptyList(),
    val loading: Boolean = false
)
