/*
 * Copies a stored PdfEntity field by field into the Pdf model, keeping null values as they are.
 */
@file:JvmName("PdfEntityKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Pdf

fun PdfEntity.asExternalModel(): Pdf {
    return Pdf(
        id = id,
        presentation = presentation,
        presentationFile = presentationFile,
        description = description,
        author = author
    )
}
