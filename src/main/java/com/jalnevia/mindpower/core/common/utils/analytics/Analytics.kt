/*
 * Sends events to Firebase Analytics, adding the code from getLanguageCode under the language key
 * to each one. init must run first, to take FirebaseAnalytics from Hilt's application singleton
 * graph through AnalyticsEntryPoint. Until then firebase is unset, and both logEvent overloads
 * catch the resulting exception and log it, so the event is dropped.
 */
package com.jalnevia.mindpower.core.common.utils.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.EntryPointAccessors

private const val TAG = "Analytics"

object Analytics {

    private lateinit var firebase: FirebaseAnalytics

    fun init(context: Context) {
        firebase = EntryPointAccessors.fromApplication(
            context, AnalyticsEntryPoint::class.java
        ).firebaseAnalytics()
    }

    fun logEvent(event: String) {
        try {
            val eventBundle = Bundle()
            eventBundle.putString(AnalyticsParams.LANGUAGE, getLanguageCode())
            firebase.logEvent(event, eventBundle)
        } catch (e: Exception) {
            Log.e(TAG, "Analytics logging exception: ${e.message}")
        }
    }

    fun logEvent(event: AnalyticsEvent) {
        try {
            val eventBundle = event.bundle
            // event.bundle builds a new Bundle on every read, so this changes only this copy.
            // Language is put after the event's own pairs, so it replaces any pair that uses the
            // same key.
            eventBundle.putString(AnalyticsParams.LANGUAGE, getLanguageCode())
            firebase.logEvent(event.eventName, eventBundle)
        } catch (e: Exception) {
            Log.e(TAG, "Analytics logging exception: ${e.message}")
        }
    }
}
