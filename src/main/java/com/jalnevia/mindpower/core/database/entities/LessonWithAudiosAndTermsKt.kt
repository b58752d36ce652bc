/*
 * Turns a lesson loaded with its linked audios, terms and PDF resources into the Lesson model.
 * Scalar fields are copied unchanged from the embedded lesson entity. Each linked list is
 * converted item by item and then sorted by id, so the output order follows ids rather than the
 * order Room returns the rows.
 */
package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.LessonAudio
import com.jalnevia.mindpower.core.model.Pdf
import com.jalnevia.mindpower.core.model.Term

/**
 * For example, audios linked with ids 7, 2 and 5 come out as 2, 5, 7. The resources list feeds
 * resourcePresentations and terms feeds resourceTerms; an empty link list stays empty.
 */
fun LessonWithAudiosAndTerms.asExternalModel() = Lesson(
    id = lesson.id,
    image = lesson.image,
    lessonPreviewImage = lesson.lessonPreviewImage,
    audios = audios
        .map(LessonAudioEntity::asExternalModel)
        .sortedBy(LessonAudio::id),
    type = lesson.type,
    number = lesson.number,
    name = lesson.name,
    time = lesson.time,
    isFree = lesson.isFree,
    locked = lesson.locked,
    description = lesson.description,
    lessonVideoId = lesson.lessonVideoId,
    lessonPresentation = lesson.lessonPresentation,
    lessonPresentationFile = lesson.lessonPresentationFile,
    lessonPresentationDescription = lesson.lessonPresentationDescription,
    lessonPresentationAuthor = lesson.lessonPresentationAuthor,
    lessonTitle = lesson.lessonTitle,
    lessonDescription = lesson.lessonDescription,
    lessonDescriptionBelow = lesson.lessonDescriptionBelow,
    module = lesson.module,
    resourceTitle = lesson.resourceTitle,
    resourceDescription = lesson.resourceDescription,
    resourcePresentations = resources
        .map(PdfEntity::asExternalModel)
        .sortedBy(Pdf::id),
    resourceTerms = terms
        .map(TermEntity::asExternalModel)
        .sortedBy(Term::id),
    practiceIconType = lesson.practiceIconType,
    practiceTitle = lesson.practiceTitle,
    practiceGoalTextCollapsed = lesson.practiceGoalTextCollapsed,
    practiceGoalTextExpanded = lesson.practiceGoalTextExpanded,
    practiceDescription = lesson.practiceDescription,
    practiceGoals = lesson.practiceGoals,
    lessonVideoPreviewImage = lesson.lessonVideoPreviewImage,
)
