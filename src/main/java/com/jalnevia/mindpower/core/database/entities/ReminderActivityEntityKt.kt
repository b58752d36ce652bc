/*
 * Copies a stored reminder activity field by field into the ReminderActivity model, keeping its
 * server id and language unchanged.
 */
@file:JvmName("ReminderActivityEntityKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.ReminderActivity

fun ReminderActivityEntity.asExternalModel(): ReminderActivity {
    return ReminderActivity(
        id = id,
        name = name,
        description = description,
        key = key,
        language = language
    )
}
