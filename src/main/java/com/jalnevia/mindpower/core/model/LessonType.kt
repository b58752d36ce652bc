/*
 * Lists the lesson kinds, each paired with its lowercase string value.
 */
package com.jalnevia.mindpower.core.model

enum class LessonType(val type: String) {
    LESSON("lesson"),
    PRACTICE("practice"),
    BONUS("bonus")
}
