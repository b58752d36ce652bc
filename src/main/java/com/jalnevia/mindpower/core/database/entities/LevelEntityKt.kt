/*
 * Copies a stored level row field for field into the Level model.
 */
package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Level

fun LevelEntity.asExternalModel() = Level(
    id = id,
    name = name,
    language = language,
)
