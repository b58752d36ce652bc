package com.jalnevia.mindpower.core.database.entities.crossRef

/**
 * One module-to-lesson link; equality compares both ids together.
 */
data class ModuleLessonCrossRef(
    val moduleId: Int,
    val lessonId: Int
)
