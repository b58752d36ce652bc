/*
 * Bundle keys for event parameters. Analytics adds LANGUAGE to every event it logs, after the
 * event's own pairs, so a pair using the key "language" is replaced. The other keys are set by
 * AnalyticsEventBuilder.
 */
package com.jalnevia.mindpower.core.common.utils.analytics

object AnalyticsParams {

    const val LANGUAGE = "language"

    // Subscription paywall params
    const val SUBSCRIPTION_PAYWALL_SHOW_SOURCE = "source"
    const val SUBSCRIPTION_PAYWALL_SHOW_PLAN = "plan"

    // Meditations and mindsets params
    const val CATEGORY_NAME = "category_name"
    const val MEDITATION_NAME = "meditation_name"
    const val MINDSET_NAME = "mindset_name"

    // Articles params
    const val ARTICLE_NAME = "article_name"

    // Keys params
    const val KEY_NAME = "key_name"
    const val LESSON_ID = "lesson_id"
    const val QUESTIONNAIRE_TYPE = "questionnaire_type"

    // Practices params
    const val PRACTICE_NAME = "practice_name"
    const val AUDIO_NAME = "audio_name"

    // books params
    const val BOOK_NAME = "book_name"
}
