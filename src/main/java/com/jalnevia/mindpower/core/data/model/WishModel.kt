package com.jalnevia.mindpower.core.data.model

import com.jalnevia.mindpower.core.database.entities.WishEntity
import com.jalnevia.mindpower.core.network.model.WishModel

/**
 * wishItself is stored as the name and asIfAlreadyHave as the description.
 */
fun WishModel.asEntity() = WishEntity(
    id = id,
    isActive = isActive,
    modified = modified,
    category = category,
    name = wishItself,
    description = asIfAlreadyHave,
    details = details
)
