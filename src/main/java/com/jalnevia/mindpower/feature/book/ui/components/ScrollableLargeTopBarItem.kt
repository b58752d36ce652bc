/*
 * Groups into one immutable value everything a large scrolling top bar needs: its callbacks, title
 * strings, optional background image, favourite flag and scroll offset.
 */
package com.jalnevia.mindpower.feature.book.ui.components

import android.net.Uri

import androidx.compose.ui.Modifier

internal data class ScrollableLargeTopBarItem(
    val onBackClick: () -> Unit,
    val onFavoriteClick: () -> Unit,
    val isFavorite: Boolean?,
    val headline: String,
    val backgroundImage: Uri?,
    val bitTitle: String?,
    val mediumTitle: String?,
    val smallTitle: String,
    val scrollOffset: Float,
    val modifier: Modifier = Modifier,
)
