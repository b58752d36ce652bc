/*
 * Hilt module in the singleton component providing WorkHelper from the application Context; the
 * provider is unscoped, so each injection builds a new instance.
 */
package com.jalnevia.mindpower.core.work.di

import android.content.Context

import com.jalnevia.mindpower.core.work.WorkHelper

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
object WorkModule {

    @Provides
    fun provideWorkHelper(
        @ApplicationContext context: Context,
    ): WorkHelper {
        return WorkHelper(context)
    }
}
