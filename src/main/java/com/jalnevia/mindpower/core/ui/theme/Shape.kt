/*
 * Material shape set handed to MindPowerTheme: small and medium components get 4dp rounded
 * corners, and large ones get square corners.
 */
package com.jalnevia.mindpower.core.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

@Suppress("MagicNumber")
val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
