/*
 * Converts a stored wish row into the Wish model.
 */
@file:JvmName("WishEntityKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.common.utils.toMPDate
import com.jalnevia.mindpower.core.model.Wish

/**
 * The stored modified text is parsed with toMPDate here, so it must be in a format that parser
 * accepts.
 */
fun WishEntity.asExternalModel() = Wish(
    id = id,
    isActive = isActive,
    modified = modified.toMPDate(),
    category = category,
    name = name,
    description = description,
    details = details
)
