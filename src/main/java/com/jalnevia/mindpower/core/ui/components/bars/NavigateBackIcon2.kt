/*
 * Draws the ic_navigate_before drawable tinted white. The null content description makes
 * accessibility services treat it as decorative.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.jalnevia.mindpower.core.ui.R

@Composable
fun NavigateBackIcon2() {
    Icon(
        painter = painterResource(R.drawable.ic_navigate_before),
        contentDescription = null,
        tint = Color.White
    )
}
