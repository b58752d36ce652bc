package com.jalnevia.mindpower.core.data.model

import com.jalnevia.mindpower.core.database.entities.WishEntity
import com.jalnevia.mindpower.core.network.model.WishModel

/**
 * isActive and asIfAlreadyHave map to differently named entity fields.
 */
fun WishModel.asEntity() = WishEntity(
    wishFieldId = id,
    active = isActive,
    modified = modified,
    category = category,
    wishItself = wishItself,
    asIfIAlreadyHave = asIfAlreadyHave,
    details = details
)
