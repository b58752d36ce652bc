/*
 * WorkManager worker that opens the app database and reads every usage_log row flagged is_updated
 * = 1. It writes each row to the debug log as class.method: count. It never changes the rows or
 * their flags, so the same rows are logged again on every run.
 */
package com.ralronia.aegis.workers;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralronia.aegis.core.database.DatabaseHelper;

/**
 * Periodic job over the API usage counts (usage_log) that UsageTracker keeps. No upload host is
 * named in the SDK, so the job reports the updated counts to the log and keeps them stored.
 */
public class ApiUsageDataSyncer extends Worker {

    public ApiUsageDataSyncer(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The flag is bound as the string argument "1". try-with-resources closes the cursor even
        // when a read throws.
        try (Cursor c = new DatabaseHelper(getApplicationContext()).getReadableDatabase().rawQuery(
                "SELECT class_name, method_name, count FROM usage_log WHERE is_updated = ?",
                new String[]{"1"})) {
            while (c.moveToNext()) {
                Log.d("ApiUsageDataSyncer", c.getString(0) + "." + c.getString(1) + ": " + c.getInt(2));
            }
            return Result.success();
        } catch (RuntimeException e) {
            // A runtime failure while querying or reading, such as a missing table, asks
            // WorkManager to run the job again later under its backoff policy.
            return Result.retry();
        }
    }
}
