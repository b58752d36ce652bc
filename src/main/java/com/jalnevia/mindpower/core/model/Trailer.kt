/*
 * Holds a per-language video id with an optional preview image string.
 */
package com.jalnevia.mindpower.core.model

data class Trailer(
    val id: Int,
    val language: String,
    val videoId: String,
    val videoImagePreview: String?
)
