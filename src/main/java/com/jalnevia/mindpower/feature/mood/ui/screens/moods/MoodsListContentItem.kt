/*
 * Bundles what MoodsListContent takes: header image and name, moods, sort-option string resource
 * IDs and the click callbacks.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.moods

import android.net.Uri
import com.jalnevia.mindpower.core.model.Mood

data class MoodsListContentItem(
    val onBackClick: () -> Unit,
    val image: Uri?,
    val categoryName: String,
    val moods: List<Mood>,
    val onMoodClick: (Int, String) -> Unit,
    val onLockClick: () -> Unit,
    val sortedList: List<Int>
)
