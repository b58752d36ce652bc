/*
 * Binds BillingClientWrapper in the singleton component, so every injection point shares one
 * instance, created from the application context rather than from any Activity.
 */
package com.jalnevia.mindpower.feature.billing.di

import android.content.Context
import com.jalnevia.mindpower.feature.billing.BillingClientWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BillingModule {

    @Singleton
    @Provides
    fun provideBilling(@ApplicationContext context: Context): BillingClientWrapper {
        return BillingClientWrapper(context)
    }

}
