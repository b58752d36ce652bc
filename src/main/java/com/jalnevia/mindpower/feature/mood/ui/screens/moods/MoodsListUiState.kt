/*
 * Holds the mood list screen's state; defaults give an empty, not-loading screen whose only sort
 * option is mood_all.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.moods

import android.net.Uri
import com.jalnevia.mindpower.core.model.Mood
import com.jalnevia.mindpower.feature.mood.R

data class MoodsListUiState(
    val image: Uri? = null,
    val categoryName: String = "",
    val sortedList: List<Int> = listOf(R.string.mood_all),
    val moods: List<Mood> = emptyList(),
    val loading: Boolean = false,
)
