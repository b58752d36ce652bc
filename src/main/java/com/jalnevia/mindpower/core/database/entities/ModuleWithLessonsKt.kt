package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Module

/**
 * Lessons are sorted by id here, whatever order Room returned them in. The model's shortDescription
 * comes from the module's shortDescription.
 */
fun ModuleWithLessons.asExternalModel() = Module(
    id = module.id,
    image = module.image,
    moduleItems = this.lessons.map { it.asExternalModel() }
        .sortedBy { it.id },
    number = module.number,
    name = module.name,
    shortDescription = module.shortDescription,
    result = module.result,
    key = module.key
)
