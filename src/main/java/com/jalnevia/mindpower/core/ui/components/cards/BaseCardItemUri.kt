/*
 * Carries one card's inputs with the image as an android Uri: click action, modifier, drawable
 * icon, two texts and favorite, locked and new flags.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier

data class BaseCardItemUri(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val image: Uri,
    @DrawableRes val icon: Int,
    val title: String,
    val text: String,
    val favorite: Boolean,
    val locked: Boolean,
    val isNew: Boolean
)
