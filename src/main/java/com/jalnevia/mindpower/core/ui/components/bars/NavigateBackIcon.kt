/*
 * Draws the back-navigation drawable tinted white; its null contentDescription makes accessibility
 * services treat the icon as decorative.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.R

@Composable
internal fun NavigateBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_navigate_before),
        contentDescription = null,
        tint = Color.White
    )
}
