@file:JvmName("BaguaWishWithImagesKt")

package com.jalnevia.mindpower.core.database.entities

import android.net.Uri
import com.jalnevia.mindpower.core.model.BaguaWish

/**
 * Both id and sphere take the wish's id. No images gives an empty list, never null.
 */
fun BaguaWishWithImages.asExternalModel(): BaguaWish {
    return BaguaWish(
        id = wish.id,
        name = wish.name,
        sphere = this.wish.id,
        images = if (images.isEmpty()) {
            emptyList()
        } else {
            images.map { it.asExternalModel() }
        }
    )
}

/**
 * A non-empty local file URI takes precedence. Otherwise the remote url is parsed.
 */
fun ImageFileEntity.asExternalModel(): BaguaWish.Image {
    return BaguaWish.Image(
        id = this.id,
        serverId = this.serverId,
        uri = Uri.parse(if (!localFileUri.isNullOrEmpty()) localFileUri else url)
    )
}
