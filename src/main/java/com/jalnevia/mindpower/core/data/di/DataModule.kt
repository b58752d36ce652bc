/*
 * Hilt module binding plain Context app-wide.
 */
package com.jalnevia.mindpower.core.data.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Gives the repositories that take a plain Context (reminders' alarms, wish board files) the
 * application context.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    /**
     * Unqualified, so any class injecting Context without a qualifier gets the application
     * context.
     */
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context): Context = context
}
