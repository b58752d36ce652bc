/*
 * Reports crashes whose stack trace mentions this package and then passes them on, and schedules a
 * recurring CrashLogSyncer job through WorkManager. Both are set up once per process by
 * initialize, which stores the single instance.
 */
package com.ralronia.aegis

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ralronia.aegis.core.license.ErrorReporter
import com.ralronia.aegis.workers.CrashLogSyncer
import java.util.concurrent.TimeUnit

internal class VdoCrashlytics private constructor(context: Context) {
    init {
        // Report crashes that involve this library, then hand over to the previous handler
        val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Chains to the previous default handler so it still runs; with none, the process exits
        // with status 2.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->

            val errorLog: String =
                Log.getStackTraceString(e)
            // A plain substring test on the whole trace text, so only crashes that name this
            // package are reported.
            if (errorLog.contains("com.ralronia.aegis")) {
                ErrorReporter.getInstance(context).report(e, null, false)
            }

            if (oldHandler != null) {
                oldHandler.uncaughtException(t, e)
            } else {  //Forced close the program
                System.exit(2)
            }
        }
    }

    companion object {
        private var vdoCrashlytics: VdoCrashlytics? = null
        private const val TAG = "VdoCrashlytics"
        private const val PERIODIC_INTERVAL = 120L
        private const val PERIODIC_FLEX = 15L

        @JvmStatic
        fun initialize(context: Context) {
            // Later calls do nothing, so handlers are not stacked and the job is not enqueued
            // again.
            if (vdoCrashlytics == null) {
                vdoCrashlytics = VdoCrashlytics(context)

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                // Runs every 120 minutes with a 15-minute flex window, first after 15 minutes,
                // only when a network is connected, and retries with a linear 120-minute backoff.
                val saveRequest = PeriodicWorkRequest.Builder(
                    CrashLogSyncer::class.java, PERIODIC_INTERVAL,
                    TimeUnit.MINUTES,  // flex interval
                    PERIODIC_FLEX,
                    TimeUnit.MINUTES
                )
                    .setConstraints(constraints)
                    .setInitialDelay(PERIODIC_FLEX, TimeUnit.MINUTES)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        PERIODIC_INTERVAL,
                        TimeUnit.MINUTES
                    )
                    .build()

                // KEEP leaves an existing job of this name scheduled as it was.
                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork("VdoCrashlytics", ExistingPeriodicWorkPolicy.KEEP, saveRequest)
            }
        }
    }
}
