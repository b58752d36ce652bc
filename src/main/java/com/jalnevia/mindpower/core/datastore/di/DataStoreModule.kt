/*
 * Supplies Hilt's app-wide singleton graph with a DataStoreManager built from the application
 * context rather than any activity context.
 */
package com.jalnevia.mindpower.core.datastore.di

import android.content.Context
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    @Provides
    @Singleton
    fun provideDataStoreManager(
        @ApplicationContext context: Context
    ): DataStoreManager =
        DataStoreManager(context)
}
