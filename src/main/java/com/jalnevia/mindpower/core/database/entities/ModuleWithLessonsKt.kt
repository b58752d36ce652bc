package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Module

/**
 * Lessons are sorted by id here, whatever order Room returned them in. The model's description
 * comes from shortDescription.
 */
fun ModuleWithLessons.asExternalModel() = Module(
    id = module.id,
    image = module.image,
    lessons = this.lessons.map { it.asExternalModel() }
        .sortedBy { it.id },
    number = module.number,
    name = module.name,
    description = module.shortDescription,
    result = module.result,
    key = module.key
)
