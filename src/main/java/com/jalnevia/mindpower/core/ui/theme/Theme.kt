/*
 * Builds the app's Material theme from the colour palette, Typography and Shapes. It also exposes
 * an extra colour holder through MaterialTheme.mainColor.
 */
package com.jalnevia.mindpower.core.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colours not named here keep the lightColors defaults.
 */
private val ColorPalette = lightColors(
    primary = purpleAuth,
    primaryVariant = purpleAuth,
    secondary = purpleAuth,
    background = Color.Black,
    surface = Color.White,
    onSurface = Color.White
)

@Composable
fun MindPowerTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = ColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content,
    )
}

/**
 * Colours read as MaterialTheme.mainColor; greenFalse is the success green.
 */
object MainColors {
    val greenFalse = AuthSuccessColor
}

/**
 * Ignores its receiver and always returns the single MainColors object.
 */
val MaterialTheme.mainColor: MainColors
    get() = MainColors
