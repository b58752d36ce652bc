/*
 * Holds fixed spacing and size values in dp, each named by its number, for layouts to share.
 */
package com.jalnevia.mindpower.core.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Dp3 equals Dimens.DIMEN_3 but sits outside the object.
 */
val Dp3 = 3.dp

object Dimens {
    val DIMEN_1 = 1.dp
    val DIMEN_3 = 3.dp
    val DIMEN_4 = 4.dp
    val DIMEN_8 = 8.dp
    val DIMEN_6 = 6.dp
    val DIMEN_10 = 10.dp
    val DIMEN_12 = 12.dp
    val DIMEN_16 = 16.dp
    val DIMEN_18 = 18.dp
    val DIMEN_20 = 20.dp
    val DIMEN_22 = 22.dp
    val DIMEN_24 = 24.dp
    val DIMEN_28 = 28.dp
    val DIMEN_32 = 32.dp
    val DIMEN_34 = 34.dp
    val DIMEN_44 = 44.dp
    val DIMEN_50 = 50.dp
    val DIMEN_56 = 56.dp
}
