/*
 * Fixed parameter values kept as constants, so the same strings are sent wherever they are used.
 */
package com.jalnevia.mindpower.core.common.utils.analytics

object AnalyticsParamsValues {
    const val MEDIA_TYPE = "media"
    const val PROFILE_TYPE = "profile"
    const val RELATIONSHIP = "relationship"
    const val GENERAL = "general"
    const val UNKNOWN = "unknown"
    const val MONTH_PLAN = "month"
    const val YEAR_PLAN = "year"
}
