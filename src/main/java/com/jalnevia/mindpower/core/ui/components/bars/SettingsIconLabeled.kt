/*
 * Draws the settings drawable with a white tint and the same description argument, so its output
 * matches SettingsIcon exactly.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.R

@Composable
fun SettingsIconLabeled() {
    Icon(
        painter = painterResource(id = R.drawable.ic_settings),
        contentDescription = "",
        tint = Color.White
    )
}
