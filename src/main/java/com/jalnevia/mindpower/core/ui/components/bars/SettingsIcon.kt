/*
 * Draws the settings drawable from this module's resources with a fixed white tint that ignores
 * the current theme's content color.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.R

@Composable
fun SettingsIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_settings),
        contentDescription = "",
        tint = Color.White
    )
}
