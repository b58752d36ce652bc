package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills images with every ImageFileEntity whose wish_id equals wish.id. The list is
 * empty when there are none.
 */
data class BaguaWishWithImages(
    @Embedded val wish: BaguaWishEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "wish_id"
    )
    val images: List<ImageFileEntity>
)
