/*
 * Holds the collage image uri and a loading flag, which stays true until a collage is published.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board

import android.net.Uri

data class WishCollageState(
    val uri: Uri? = null,
    val isLoading: Boolean = true,
    val ratio: Int = 0,
) {}
