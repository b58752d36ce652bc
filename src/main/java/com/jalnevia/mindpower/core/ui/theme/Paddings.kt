/*
 * Holds fixed dp constants for spacing, corner radius, maximum width and stroke width in one
 * object so layouts share the same values. The section comments group them by use.
 */
package com.jalnevia.mindpower.core.ui.theme

import androidx.compose.ui.unit.dp

/**
 * The suppression covers the bare numeric literals, which here are the named values themselves.
 */
@Suppress("MagicNumber")
object Paddings {
    // Common
    val PADDING_0_5 = 0.5.dp
    val PADDING_3 = 3.dp
    val PADDING_4 = 4.dp
    /**
     * Fractional like PADDING_0_5, so it sits off the whole-number steps around it.
     */
    val PADDING_4_3 = 4.3.dp
    val PADDING_5 = 5.dp
    val PADDING_8 = 8.dp
    val PADDING_10 = 10.dp
    val PADDING_12 = 12.dp
    val PADDING_14 = 14.dp
    val PADDING_15 = 15.dp
    val PADDING_16 = 16.dp
    val PADDING_18 = 18.dp
    val PADDING_20 = 20.dp
    val PADDING_22 = 22.dp
    val PADDING_24 = 24.dp
    val PADDING_26 = 26.dp
    val PADDING_30 = 30.dp
    val PADDING_32 = 32.dp
    val PADDING_34 = 34.dp
    val PADDING_38 = 38.dp
    val PADDING_40 = 40.dp
    val PADDING_42 = 42.dp
    val PADDING_50 = 50.dp
    val PADDING_52 = 52.dp
    val PADDING_56 = 56.dp
    val PADDING_64 = 64.dp
    val PADDING_78 = 78.dp
    val PADDING_80 = 80.dp
    val PADDING_100 = 100.dp

    // Rounded corners
    val ROUNDED_CORNERS_15 = 15.dp

    // Max sizes
    val MAX_WIDTH_380 = 380.dp

    // Strokes
    val STROKE_1 = 1.00.dp
}
