package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.jalnevia.mindpower.core.ui.R

/**
 * contentDescription is null, so accessibility services skip this icon; white tint overrides the
 * drawable's colors.
 */
@Composable
fun NavigateBackIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_navigate_before),
        contentDescription = null,
        tint = Color.White
    )
}
