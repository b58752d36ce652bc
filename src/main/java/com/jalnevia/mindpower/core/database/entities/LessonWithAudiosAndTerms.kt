package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonAudioCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonResourceCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonTermCrossRef

/**
 * Room fills each list with the rows linked to the lesson id in its link table; no matching rows gives
 * an empty list.
 */
data class LessonWithAudiosAndTerms(
    @Embedded
    val lesson: LessonEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = LessonAudioCrossRef::class,
            parentColumn = "lesson_id",
            entityColumn = "audio_id",
        ),
    )
    val audios: List<LessonAudioEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = LessonTermCrossRef::class,
            parentColumn = "lesson_id",
            entityColumn = "term_id",
        ),
    )
    val terms: List<TermEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = LessonResourceCrossRef::class,
            parentColumn = "lesson_id",
            entityColumn = "resource_id",
        ),
    )
    val resources: List<PdfEntity>,
)
