/*
 * Maps a trailer row that may be null to the Trailer model, giving null when there is no row.
 */
package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Trailer

fun TrailerEntity?.asExternalModel(): Trailer? = this?.let {
    Trailer(
        id = id,
        language = language,
        videoId = videoId,
        videoImagePreview = videoImagePreview,
    )
}
