@file:JvmName("AudioEntityKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Audio

/**
 * localFileName fills both localFileName and uri. A null sort becomes 0 and a null favorite
 * becomes false.
 */
fun AudioEntity.asExternalModel(): Audio {
    return Audio(
        id = id,
        name = name,
        description = description,
        imageUrl = imageUrl,
        localFileName = localFileName,
        url = url,
        uri = localFileName,
        duration = duration,
        backgroundMusic = backgroundMusic,
        sort = sort?:0,
        isFavorite = favorite?:false
    )
}
