/*
 * Holds an event name and string key–value pairs. bundle builds a new Bundle from them on every
 * read, in the order given, so a repeated key keeps its last value.
 */
package com.jalnevia.mindpower.core.common.utils.analytics

import android.os.Bundle

class AnalyticsEvent(val eventName: String, vararg val params: Pair<String, String>) {

    val bundle: Bundle
        get() {
            val eventBundle = Bundle()
            for (param in params) {
                eventBundle.putString(param.first, param.second)
            }

            return eventBundle
        }
}
