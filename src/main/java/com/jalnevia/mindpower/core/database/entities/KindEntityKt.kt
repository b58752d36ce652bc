/*
 * Copies a stored kind row field for field into the Kind model.
 */
package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Kind

fun KindEntity.asExternalModel() = Kind(
    id = id,
    name = name,
    language = language,
)
