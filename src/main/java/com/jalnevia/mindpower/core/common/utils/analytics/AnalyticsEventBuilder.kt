/*
 * Factory functions that turn screen actions into AnalyticsEvent objects, pairing one
 * AnalyticsEvents name with AnalyticsParams keys. Each goes through createEvent, and its result
 * suits Analytics.logEvent(AnalyticsEvent), which adds the language key. Nullable inputs become
 * empty strings, so their keys are always present in the bundle. The Int lesson id is turned into
 * a string, because AnalyticsEvent holds only string values.
 */
package com.jalnevia.mindpower.core.common.utils.analytics

import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.ARTICLE_NAME
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.AUDIO_NAME
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.BOOK_NAME
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.CATEGORY_NAME
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.KEY_NAME
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.LESSON_ID
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.MEDITATION_NAME
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.MINDSET_NAME
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.PRACTICE_NAME
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.QUESTIONNAIRE_TYPE
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.SUBSCRIPTION_PAYWALL_SHOW_PLAN
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsParams.SUBSCRIPTION_PAYWALL_SHOW_SOURCE

object AnalyticsEventBuilder {

    /**
     * Spreads the pairs into AnalyticsEvent's vararg in call order, which is also the order they
     * are put into the bundle.
     */
    private fun createEvent(eventName: String, vararg params: Pair<String, String>): AnalyticsEvent {
        return AnalyticsEvent(eventName, *params)
    }

    // Subscription paywall events
    fun makeSubscriptionPaywallShowEvent(eventParameter: String): AnalyticsEvent {
        // Puts the caller's string under the key "source", so an argument of "profile" gives
        // subscription_paywall_show with source = profile.
        return createEvent(
            AnalyticsEvents.SUBSCRIPTION_PAYWALL_SHOW,
            SUBSCRIPTION_PAYWALL_SHOW_SOURCE to eventParameter
        )
    }

    fun makeSubscriptionPaywallSuccessShowEvent(eventParameter: String): AnalyticsEvent {
        // Despite Show in its name, this emits subscription_paywall_success and stores the value
        // under the key "plan".
        return createEvent(
            AnalyticsEvents.SUBSCRIPTION_PAYWALL_SUCCESS,
            SUBSCRIPTION_PAYWALL_SHOW_PLAN to eventParameter
        )
    }

    // meditations events
    fun meditationPlayed(categoryName: String, meditationName: String): AnalyticsEvent {
        // Only played events carry a category, which is put before the meditation name. Both
        // strings pass through unchanged, empty ones included.
        return createEvent(
            AnalyticsEvents.MEDITATION_PLAYED,
            CATEGORY_NAME to categoryName,
            MEDITATION_NAME to meditationName
        )
    }

    /**
     * Exit, pause, favourite and download events for meditations carry only the meditation name,
     * with no category.
     */
    fun meditationExit(meditationName: String): AnalyticsEvent {
        return createEvent(AnalyticsEvents.MEDITATION_EXIT, MEDITATION_NAME to meditationName)
    }

    fun meditationPaused(meditationName: String): AnalyticsEvent {
        return createEvent(AnalyticsEvents.MEDITATION_PAUSED, MEDITATION_NAME to meditationName)
    }

    fun meditationAddToFavorites(meditationName: String): AnalyticsEvent {
        // Sends the event string favourites_add_meditation, which puts the action before the
        // content type.
        return createEvent(
            AnalyticsEvents.MEDITATION_FAVORITES,
            MEDITATION_NAME to meditationName
        )
    }

    fun meditationDownload(meditationName: String): AnalyticsEvent {
        return createEvent(AnalyticsEvents.MEDITATION_DOWNLOAD, MEDITATION_NAME to meditationName)
    }

    // mindsets events
    fun mindsetPlayed(categoryName: String, mindsetName: String): AnalyticsEvent {
        // Mirrors the meditation events, with the same category_name key but its own mindset_name
        // key.
        return createEvent(
            AnalyticsEvents.MINDSET_PLAYED,
            CATEGORY_NAME to categoryName,
            MINDSET_NAME to mindsetName
        )
    }

    fun mindsetExit(mindsetName: String): AnalyticsEvent {
        return createEvent(AnalyticsEvents.MINDSET_EXIT, MINDSET_NAME to mindsetName)
    }

    fun mindsetPaused(mindsetName: String): AnalyticsEvent {
        return createEvent(AnalyticsEvents.MINDSET_PAUSED, MINDSET_NAME to mindsetName)
    }

    fun mindsetAddToFavorites(mindsetName: String): AnalyticsEvent {
        return createEvent(AnalyticsEvents.MINDSET_FAVORITES, MINDSET_NAME to mindsetName)
    }

    fun mindsetDownload(mindsetName: String): AnalyticsEvent {
        return createEvent(AnalyticsEvents.MINDSET_DOWNLOAD, MINDSET_NAME to mindsetName)
    }

    // articles events
    fun articleRead(articleName: String): AnalyticsEvent {
        // Article events carry only article_name, and there is no exit or pause counterpart.
        return createEvent(AnalyticsEvents.ARTICLE_READ, ARTICLE_NAME to articleName)
    }

    fun articleAddToFavorites(articleName: String): AnalyticsEvent {
        return createEvent(AnalyticsEvents.ARTICLE_FAVORITES, ARTICLE_NAME to articleName)
    }

    // key courses events
    fun keyOpenCourse(keyName: String): AnalyticsEvent {
        // Uses KEYS_OPEN_COURSE, whose string begins with keys_ like the keys-tab events, not
        // key_course_ like the other course events here.
        return createEvent(AnalyticsEvents.KEYS_OPEN_COURSE, KEY_NAME to keyName)
    }

    fun keyCoursePlay(keyName: String): AnalyticsEvent {
        // The event sent is key_course_trailer_play, while pause and exit below send
        // key_course_video_ names.
        return createEvent(AnalyticsEvents.KEY_COURSE_PLAY, KEY_NAME to keyName)
    }

    fun keyCourseVideoExit(keyName: String): AnalyticsEvent {
        return createEvent(AnalyticsEvents.KEY_COURSE_EXIT, KEY_NAME to keyName)
    }

    fun keyCourseVideoPause(keyName: String): AnalyticsEvent {
        return createEvent(AnalyticsEvents.KEY_COURSE_PAUSE, KEY_NAME to keyName)
    }

    fun keyCourseEnterFreeLesson(keyName: String, lessonId: Int): AnalyticsEvent {
        // lessonId is converted with toString, so 7 is sent as "7" and -1 as "-1".
        return createEvent(
            AnalyticsEvents.KEY_COURSE_FREE_LESSON,
            KEY_NAME to keyName,
            LESSON_ID to lessonId.toString()
        )
    }

    fun keyCourseEnterQuestionnaire(questionnaireType: String): AnalyticsEvent {
        // Carries only the questionnaire type, with no key name.
        return createEvent(
            AnalyticsEvents.KEY_COURSE_QUESTIONNAIRE,
            QUESTIONNAIRE_TYPE to questionnaireType
        )
    }

    // practices events
    fun audioFilePlayed(practiceName: String, audioName: String): AnalyticsEvent {
        // Each audio event sends both practice_name and audio_name, practice first.
        return createEvent(
            AnalyticsEvents.AUDIO_FILE_PLAYED,
            PRACTICE_NAME to practiceName,
            AUDIO_NAME to audioName
        )

    }
    fun audioFileStop(practiceName: String, audioName: String): AnalyticsEvent {
        // Stop reports AUDIO_FILE_EXIT, the string audio_file_exit.
        return createEvent(
            AnalyticsEvents.AUDIO_FILE_EXIT,
            PRACTICE_NAME to practiceName,
            AUDIO_NAME to audioName
        )
    }
    fun audioFilePause(practiceName: String, audioName: String): AnalyticsEvent {
           return createEvent(
            AnalyticsEvents.AUDIO_FILE_PAUSED,
            PRACTICE_NAME to practiceName,
            AUDIO_NAME to audioName
        )
    }

    fun practiceAddToFavorite(practiceName: String): AnalyticsEvent {
        // Its event string is spelled favorites_add_practice, while meditation, mindset and
        // article favourites use favourites_. Queries must match each spelling exactly.
        return createEvent(
            AnalyticsEvents.FAVORITES_PRACTICE,
            PRACTICE_NAME to practiceName
        )
    }

    fun practiceDownload(practiceName: String, categoryName: String?): AnalyticsEvent {
        // A null category becomes "", so category_name is always sent, for example
        // practiceDownload("x", null) gives category_name = "".
        return createEvent(
            AnalyticsEvents.DOWNLOAD_PRACTICE,
            PRACTICE_NAME to practiceName,
            CATEGORY_NAME to (categoryName ?: "")
        )
    }

    fun enterKeyCourseDescription(keyName: String?): AnalyticsEvent {
        // The description, program and reviews events share this shape: a null key name is sent as
        // an empty key_name.
        return createEvent(
            AnalyticsEvents.KEY_COURSE_DESCRIPTION,
            KEY_NAME to (keyName ?: "")
        )
    }

    fun enterKeyCourseProgram(keyName: String?): AnalyticsEvent {
        return createEvent(
            AnalyticsEvents.KEY_COURSE_PROGRAM,
            KEY_NAME to (keyName ?: "")
        )
    }

    fun enterKeyCourseReviews(keyName: String?): AnalyticsEvent {
        return createEvent(
            AnalyticsEvents.KEY_COURSE_REVIEWS,
            KEY_NAME to (keyName ?: "")
        )
    }

    // books events
    fun startReadingBook(bookName: String?): AnalyticsEvent {
        // A null book name is likewise sent as an empty book_name.
        return createEvent(
            AnalyticsEvents.BOOK_START_READING,
            BOOK_NAME to (bookName ?: "")
        )
    }
}
