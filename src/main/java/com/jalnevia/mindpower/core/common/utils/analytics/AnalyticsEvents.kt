/*
 * Event-name strings that Analytics passes unchanged to FirebaseAnalytics.logEvent.
 * AnalyticsEventBuilder chooses among them. Changing a value renames the event in collected data
 * even though the constant keeps its name, so the string rather than the constant is what reports
 * match on.
 */
package com.jalnevia.mindpower.core.common.utils.analytics

object AnalyticsEvents {

    // Subscription paywall
    const val SUBSCRIPTION_PAYWALL_SHOW = "subscription_paywall_show"
    /**
     * AnalyticsEventBuilder has no factory for subscribe, tap, exit or exit_iap.
     * Analytics.logEvent(String) can send these by name, with only the language parameter.
     */
    const val SUBSCRIPTION_PAYWALL_SUBSCRIBE = "subscription_paywall_subscribe"
    const val SUBSCRIPTION_PAYWALL_TAP_MONTH = "subscription_paywall_tap_1_month"
    const val SUBSCRIPTION_PAYWALL_TAP_YEAR = "subscription_paywall_tap_1_year"
    const val SUBSCRIPTION_PAYWALL_EXIT = "subscription_paywall_exit"
    const val SUBSCRIPTION_PAYWALL_EXIT_IAP = "subscription_paywall_exit_iap"
    const val SUBSCRIPTION_PAYWALL_SUCCESS = "subscription_paywall_success"

    // Meditations events
    const val MEDITATION_PLAYED = "meditation_played"
    const val MEDITATION_EXIT = "meditation_exit"
    const val MEDITATION_PAUSED = "meditation_paused"
    /**
     * Favourite names follow favourites_add_<type> and downloads follow download_<type>, unlike
     * the <type>_<action> pattern of played, exit and paused.
     */
    const val MEDITATION_FAVORITES = "favourites_add_meditation"
    const val MEDITATION_DOWNLOAD = "download_meditation"

    // Mindsets events
    const val MINDSET_PLAYED = "mindset_played"
    const val MINDSET_EXIT = "mindset_exit"
    const val MINDSET_PAUSED = "mindset_paused"
    const val MINDSET_FAVORITES = "favourites_add_mindset"
    const val MINDSET_DOWNLOAD = "download_mindset"

    // Articles events
    const val ARTICLE_READ = "article_read"
    const val ARTICLE_FAVORITES = "favourites_add_article"

    // Keys events
    const val KEYS_TAB_VISIT = "keys_tab_visit"
    /**
     * Like keys_tab_visit above, the trailer, keys-tab video exit and greeting preview events have
     * no builder factory here.
     */
    const val KEYS_TRAILER_PLAY = "keys_tab_trailer_play"
    const val KEYS_TRAILER_PAUSE = "keys_tab_trailer_pause"
    const val KEYS_VIDEO_EXIT = "keys_tab_video_exit"
    const val KEYS_OPEN_COURSE = "keys_open_course"
    const val GREETING_MAIN_PREVIEW = "greeting_main_preview"

    // Key Course events
    const val KEY_COURSE_PLAY = "key_course_trailer_play"
    const val KEY_COURSE_PAUSE = "key_course_video_pause"
    const val KEY_COURSE_EXIT = "key_course_video_exit"
    const val KEY_COURSE_FREE_LESSON = "key_course_free_lesson"
    const val KEY_COURSE_QUESTIONNAIRE = "key_course_questionnaire"
    const val KEY_COURSE_DESCRIPTION = "key_course_description"
    const val KEY_COURSE_PROGRAM = "key_course_program"
    const val KEY_COURSE_REVIEWS = "key_course_reviews"

    // Practices events
    const val AUDIO_FILE_PLAYED = "audio_file_played"
    const val AUDIO_FILE_EXIT = "audio_file_exit"
    const val AUDIO_FILE_PAUSED = "audio_file_paused"

    /**
     * The trailing notes name the key the builder sets, although DOWNLOAD_PRACTICE also carries
     * category_name. favorites_ here differs from the favourites_ spelling used above.
     */
    const val FAVORITES_PRACTICE = "favorites_add_practice" //practice_name
    const val DOWNLOAD_PRACTICE = "download_practice" //practice_name

    // Books events
    const val BOOK_START_READING = "book_start_reading" //book_name
}
