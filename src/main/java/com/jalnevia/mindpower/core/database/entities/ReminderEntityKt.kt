/*
 * Copies a stored reminder into the Reminder model; day carries the day_of_week column value
 * unchanged.
 */
@file:JvmName("ReminderEntityKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Reminder

fun ReminderEntity.asExternalModel(): Reminder {
    return Reminder(
        id = id,
        activity = activity,
        description = description,
        time = time,
        day = day
    )
}
