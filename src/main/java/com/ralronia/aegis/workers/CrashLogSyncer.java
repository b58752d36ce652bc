/*
 * WorkManager worker that reads the timestamp and stack trace of every crash_log row marked
 * is_handled = 0 and writes each pair to the debug log. is_handled is never updated, so unhandled
 * rows are logged again on every run.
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
 * Periodic job over the errors stored in crash_log. No upload host is named in the SDK, so the job
 * reports the stored errors to the log and keeps them stored.
 */
public class CrashLogSyncer extends Worker {

    public CrashLogSyncer(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // try-with-resources closes the cursor on success and on failure alike.
        try (Cursor c = new DatabaseHelper(getApplicationContext()).getReadableDatabase().rawQuery(
                "SELECT timestamp, stacktrace FROM crash_log WHERE is_handled = ?",
                new String[]{"0"})) {
            while (c.moveToNext()) {
                Log.d("CrashLogSyncer", c.getString(0) + " " + c.getString(1));
            }
            return Result.success();
        } catch (RuntimeException e) {
            // A runtime failure while querying or reading makes WorkManager schedule a retry
            // instead of recording the work as failed.
            return Result.retry();
        }
    }
}
