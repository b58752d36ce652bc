/*
 * Hilt entry point on the singleton component that lets the Analytics object, which is not
 * injected, fetch the FirebaseAnalytics binding.
 */
package com.jalnevia.mindpower.core.common.utils.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsEntryPoint {

    fun firebaseAnalytics(): FirebaseAnalytics
}
