package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each list with rows whose foreign column equals the lesson id; no matching rows gives
 * an empty list.
 */
data class LessonWithAudiosAndTerms(
    @Embedded
    val lesson: LessonEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "audio_file_for_id",
    )
    val audios: List<LessonAudioEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "term_for_id",
    )
    val terms: List<TermEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "pdf_resource_for_id",
    )
    val resources: List<PdfEntity>,
)
