/*
 * Holds one lesson as read from a network JSON payload, with Gson matching each JSON key named in
 * @SerializedName to a constructor property. The class has no behaviour of its own: other code
 * reads the grouped fields to show a lesson's media, its access state, its resources and its
 * practice section.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Fields fall into groups: identity and ordering (id, number, module), access (isFree, locked),
 * media (images, audio list, video id, presentation), resources (title, description, PDFs, terms)
 * and practice (icon type, title, collapsed and expanded goal text, goals). Nullable properties
 * are the ones a payload may omit. Gson usually builds such classes without calling the
 * constructor, so the Kotlin default values may not apply.
 */
data class LessonModel (
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String? = null,
    @SerializedName("lesson_preview_image") val lessonPreviewImage: String? = null,
    @SerializedName("lesson_audio") val lessonAudio: List<LessonAudioModel>,
    @SerializedName("type") val type: String,
    @SerializedName("number") val number: Int,
    @SerializedName("name") val name: String,
    @SerializedName("time") val time: String,
    @SerializedName("is_free") val isFree: Boolean,
    @SerializedName("locked") val locked: Boolean,
    @SerializedName("description") val description: String,
    @SerializedName("lesson_video_id") val lessonVideoId: String?,
    @SerializedName("lesson_presentation") val lessonPresentation: String? = null,
    @SerializedName("lesson_presentation_description") val lessonPresentationDescription: String?,
    @SerializedName("lesson_presentation_author") val lessonPresentationAuthor: String?,
    @SerializedName("lesson_title") val lessonTitle: String?,
    @SerializedName("lesson_description") val lessonDescription: String?,
    @SerializedName("lesson_description_below") val lessonDescriptionBelow: String?,
    @SerializedName("module") val module: Int,
    @SerializedName("resource_title") val resourceTitle: String? = null,
    @SerializedName("resource_description") val resourceDescription: String? = null,
    @SerializedName("resource_presentations") val resourcePresentations: List<PdfModel>?,
    @SerializedName("resource_terms") val resourceTerms:  List<TermModel>? = null,
    @SerializedName("practice_icon_type") val practiceIconType: String? = null,
    @SerializedName("practice_title") val practiceTitle: String? = null,
    @SerializedName("practice_goal_text_collapsed") val practiceGoalTextCollapsed: String? = null,
    @SerializedName("practice_goal_text_expanded") val practiceGoalTextExpanded: String? = null,
    @SerializedName("practice_description") val practiceDescription: String? = null,
    @SerializedName("practice_goals") val practiceGoals:  List<String>? = null,
    @SerializedName("lesson_video_preview_image") val lessonVideoPreviewImage: String? = null
)
