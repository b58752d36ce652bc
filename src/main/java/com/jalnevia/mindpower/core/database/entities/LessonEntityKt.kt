@file:JvmName("LessonEntityKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Lesson

// Parameters not passed here keep the Lesson constructor's defaults
fun LessonEntity.asExternalModel(): Lesson = Lesson(
    id,
    image,
    lessonPreviewImage,
    type = type,
    number = number,
    name = name,
    time = time,
    isFree = isFree,
    locked = locked,
    description = description,
    lessonVideoId = lessonVideoId,
    lessonPresentation = lessonPresentation,
    lessonPresentationFile = lessonPresentationFile,
    lessonPresentationDescription = lessonPresentationDescription,
    lessonPresentationAuthor = lessonPresentationAuthor,
    lessonTitle = lessonTitle,
    lessonDescription = lessonDescription,
    lessonDescriptionBelow = lessonDescriptionBelow,
    module = module,
    practiceIconType = practiceIconType,
    practiceTitle = practiceTitle,
    practiceGoalTextCollapsed = practiceGoalTextCollapsed,
    practiceGoalTextExpanded = practiceGoalTextExpanded,
    practiceDescription = practiceDescription,
    practiceGoals = practiceGoals,
    lessonVideoPreviewImage = lessonVideoPreviewImage
)
