/*
 * Tags each media item as a meditation, mood or lesson.
 */
package com.jalnevia.mindpower.core.media.core.extensions

internal enum class MPMediaType {
    MEDITATION,
    MOOD,
    LESSON
}
