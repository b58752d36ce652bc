/*
 * Shared image-filter values.
 */
package com.jalnevia.mindpower.core.common.utils

/**
 * Each colour row gets the same weighted sum and alpha is kept; the weights sum to 1, so white
 * stays white.
 */
object MediaConstants {
    /**
     * 4x5 colour matrix that turns an image grey (luminance weights), used for disabled items.
     */
    val COLOR_MATRIX = floatArrayOf(
        0.2126f, 0.7152f, 0.0722f, 0f, 0f,
        0.2126f, 0.7152f, 0.0722f, 0f, 0f,
        0.2126f, 0.7152f, 0.0722f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f,
    )
}
