/*
 * Pairs the key feature's navigation route patterns with builders that fill in each pattern's
 * placeholders. Each builder must keep the same segment order as KEY_DETAIL, KEY_LESSON,
 * KEY_QUESTIONNAIRE or KEY_LESSON_PDF.
 */
package com.jalnevia.mindpower.feature.key.navigation

object KeyDestination {
    const val ROUTE = "key_route"
    const val KEY_DESTINATION = "key_destination"
    const val KEY_DETAIL = "key_detail/id={id}"
    const val KEY_LESSON = "key_lesson/{lessonId}/{keyName}"
    const val KEY_QUESTIONNAIRE = "key_questionnaire/{keyName}/{questionnaireUrl}"
    const val KEY_LESSON_PDF = "key_lesson_pdf/{id}/{isResource}"
    /**
     * Argument name that matches the {questionnaireUrl} placeholder in KEY_QUESTIONNAIRE.
     */
    const val QUESTIONNAIRE_URL = "questionnaireUrl"

    fun detail(id: Int) = "key_detail/id=$id"
    fun lesson(lessonId: Int, keyName: String) = "key_lesson/$lessonId/$keyName"
    fun keyQuestionnaire(keyName: String, questionnaireUrl: String): String {
        return "key_questionnaire/$keyName/$questionnaireUrl"
    }
    fun pdf(id: Int, isResource: Boolean) = "key_lesson_pdf/$id/$isResource"
}
