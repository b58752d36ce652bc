/*
 * Holds the image, titles, sort options with their current choice and callbacks, and scroll offset
 * for a top bar.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import android.net.Uri

data class ScrollableTopBarItem(
    val image: Uri?,
    val title: String,
    val subtitle: String,
    val bigTitle: String,
    val onBackClick: () -> Unit,
    val sortedList: List<Int> = emptyList(),
    val currentSort: Int,
    val onSortClick: (Int) -> Unit,
    val scrollOffset: Float
)
