/*
 * Hilt module that supplies the app's FirebaseAnalytics.
 */
package com.jalnevia.mindpower.core.common.utils.analytics.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in the singleton component and built from the application context, so the instance
 * lives with the app and holds no Activity.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    /**
     * One instance per app, read by Analytics through AnalyticsEntryPoint.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(
        @ApplicationContext context: Context
    ): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
}
