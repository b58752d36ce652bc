/*
 * Starts the app's Hilt graph and gives WorkManager a configuration whose workers are built by
 * Hilt.
 */
package com.jalnevia.mindpower

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/** The application: root of the Hilt graph (DaggerApp_HiltComponents_SingletonC) and WorkManager's worker factory. */
@HiltAndroidApp(Application::class)
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Must come first: it performs the injection, so workerFactory is set before the
        // configuration reads it.
        super.onCreate()
        Analytics.init(this)
    }
}
