/*
 * Routes a tapped lesson either to a questionnaire or to the lesson itself. The choice depends on
 * whether the given LessonDetails is locked.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.key.navigation.KeyDestination
import com.jalnevia.mindpower.feature.key.ui.screens.details.LessonDetails
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class LessonDetailsNavigation(private val navController: NavHostController) : (LessonDetails) -> Unit {
    override fun invoke(lessonDetails: LessonDetails) {
        // A locked lesson opens a questionnaire screen for its key, and an unlocked one opens the
        // lesson by its ID and key name.
        if (lessonDetails.isLessonLocked) {
            val url = when {
                // When questionnaireUrl is the empty string, a fixed fallback URL is used, so the
                // questionnaire route always receives a URL.
                lessonDetails.questionnaireUrl.isEmpty() -> "https://questionnaire.example/api/"
                else -> lessonDetails.questionnaireUrl
            }
            val keyName = lessonDetails.keyName

            // The URL is form-encoded, so characters such as "/" and ":" become %2F and %3A and
            // the URL stays a single route argument instead of splitting into path segments.
            val encodedName = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
            navController.navigate(
                route = KeyDestination.keyQuestionnaire(keyName, encodedName)
            )
        } else {
            navController.navigate(route = KeyDestination.lesson(lessonDetails.id, lessonDetails.keyName))
        }
    }
}
