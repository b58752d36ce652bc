package com.jalnevia.mindpower.core.data.model

import com.jalnevia.mindpower.core.database.entities.UserEntity
import com.jalnevia.mindpower.core.network.model.UserModel

/**
 * Progress fields keep the entity's defaults here; premium comes from the subscription flag. The
 * one user row is stored under id 1, the row UserDao.getUser() reads.
 */
fun UserModel.asEntity() = UserEntity(
    id = 1,
    pk = pk,
    name = firstName,
    surname = lastName,
    email = email,
    phone = phone,
    isSuperuser = isSuperuser,
    isVIP = isVIP,
    premium = subscription,
)
