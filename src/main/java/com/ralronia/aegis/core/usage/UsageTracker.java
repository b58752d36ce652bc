/*
 * A lazily created singleton that records SDK method calls made by the host app and, when first
 * created, schedules periodic background syncing. Creation stores the app package name and
 * enqueues unique periodic work every 120 minutes with a 15-minute flex window, needing a network
 * and first delayed by 15 minutes; KEEP leaves an already scheduled sync unchanged. logCaller
 * reads the current stack to find the method that called it and that method's caller, and forwards
 * the call to the reporter only when the caller's class name contains the app package.
 */
package com.ralronia.aegis.core.usage;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.ralronia.aegis.core.license.ErrorReporter;
import com.ralronia.aegis.workers.ApiUsageDataSyncer;

import java.util.concurrent.TimeUnit;

public final class UsageTracker {

    private ErrorReporter api;

    private static UsageTracker instance;

    private static String packageName;

    private UsageTracker(Context context) {
        if (instance != null) {
            throw new RuntimeException("Singleton class Logger can only be accessed by `getInstance()` method");
        }

        this.api = ErrorReporter.getInstance(context);
    }

    public static UsageTracker getInstance(Context context) {
        // With no instance yet and a null context, null is returned.
        if (instance == null && context != null) {
            instance = new UsageTracker(context);
            packageName = context.getPackageName();

            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build();

            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(ApiUsageDataSyncer.class, 120L, TimeUnit.MINUTES, 15L, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .setInitialDelay(15L, TimeUnit.MINUTES)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 120L, TimeUnit.MINUTES)
                    .build();

            WorkManager.getInstance(context).enqueueUniquePeriodicWork("ApiUsageDataSyncer", ExistingPeriodicWorkPolicy.KEEP, workRequest);
        }

        return instance;
    }

    public void logCaller() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        if (stackTrace.length <= 3) {
            return;
        }

        // On Android the first two frames belong to the stack-trace calls and frame 2 is
        // logCaller, so frame 3 is the method that called logCaller and frame 4 is its caller.
        StackTraceElement caller = stackTrace[3];
        StackTraceElement callerOfTheCaller = stackTrace[4];

        // With package "com.example.app", a caller class "com.example.app.MainActivity" is logged,
        // while a call from a class outside that package is skipped.
        if (!callerOfTheCaller.getClassName().contains(packageName)) {
            return; // returning if the method is called by the SDK
        }

        String methodName = caller.getMethodName();
        String className = caller.getClassName();

        api.logApiCall(methodName, className);
    }
}
