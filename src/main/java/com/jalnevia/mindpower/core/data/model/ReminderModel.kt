/*
 * Converts reminder network models into database entities, and reminder activities into both an
 * entity and the core ReminderActivity model. Every field is copied one-to-one, with no fallbacks.
 */
package com.jalnevia.mindpower.core.data.model

import com.jalnevia.mindpower.core.database.entities.ReminderActivityEntity
import com.jalnevia.mindpower.core.database.entities.ReminderEntity
import com.jalnevia.mindpower.core.model.ReminderActivity
import com.jalnevia.mindpower.core.network.model.ReminderActivitiesModel
import com.jalnevia.mindpower.core.network.model.ReminderModel

/**
 * Activity, time and day are stored exactly as the server sends them.
 */
fun ReminderModel.asEntity() = ReminderEntity(
    id = id,
    activity = activity,
    description = description,
    time = time,
    day = day
)

/**
 * The activity row keeps its key and language.
 */
fun ReminderActivitiesModel.asEntity() = ReminderActivityEntity(
    id = id,
    name = name,
    description = description,
    key = key,
    language = language
)

/**
 * Uses the same field mapping as the entity.
 */
fun ReminderActivitiesModel.asExternalModel() = ReminderActivity(
    id = id,
    name = name,
    description = description,
    key = key,
    language = language
)
