/*
 * Converts stored user rows into the User model, with a variant that passes a missing row through
 * as null.
 */
@file:JvmName("UserEntityKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.User

fun UserEntity?.asNullableExternalModel() = this?.asExternalModel()

/**
 * Only id is carried over, so pk is dropped. imageUrl becomes image.
 */
fun UserEntity.asExternalModel() = User(
    id = id,
    name = name,
    surname = surname,
    email = email,
    phone = phone,
    image = imageUrl,
    premium = premium,
    isSuperuser = isSuperuser,
    isVIP = isVIP,
    completedTime = completedTime,
    completedMeditations = completedMeditations,
    completedMoods = completedMoods,
    completedKeys = completedKeys
)
