/*
 * Draws the default-set Material share vector through material3's Icon, tinted white, with no
 * content description for accessibility.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ShareIcon() {
    Icon(
        imageVector = Icons.Default.Share,
        contentDescription = null,
        tint = Color.White
    )
}
