/*
 * Copies each ModuleEntity field unchanged into the domain Module, and passes a null image through
 * as is.
 */
@file:JvmName("ModuleEntityKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Module

fun ModuleEntity.asExternalModel() = Module(
    id = id,
    image = image,
    number = number,
    name = name,
    shortDescription = shortDescription,
    result = result,
    key = key
)
