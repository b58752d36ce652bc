/*
 * Bundles the data and click callbacks passed as one argument to MeditationsListContent;
 * sortedList carries string resource ids such as R.string.md_all.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList

import android.net.Uri
import com.jalnevia.mindpower.core.model.Meditation

data class MeditationsListContentItem(
    val onBackClick: () -> Unit,
    val image: Uri?,
    val categoryName: String,
    val meditations: List<Meditation>,
    val onMeditationClick: (Int, String) -> Unit,
    val onLockClick: () -> Unit,
    val sortedList: List<Int>
)
