package com.jalnevia.mindpower.core.data.model

import com.jalnevia.mindpower.core.database.entities.UserEntity
import com.jalnevia.mindpower.core.network.model.UserModel

/**
 * Progress fields always start at 0 here, and isAdmin is filled from the isVIP flag.
 */
fun UserModel.asEntity() = UserEntity(
    id = pk,
    name = firstName,
    lastName = lastName,
    email = email,
    phoneNumber = phone,
    isAdmin = isVIP,
    subscription = subscription,
    xp = 0,
    level = 0,
    balance = 0,
    dailyXP = 0
)
