/*
 * A single process-wide object over one SQLite database opened through DatabaseHelper. It writes
 * and reads several tables: usage_log counters, crash_log entries, auto_resume positions and
 * deletion_entry flags. It also reads back the latest offline_vdos row for a media id, one column
 * at a time.
 */
package com.ralronia.aegis.core.license;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Pair;

import com.ralronia.aegis.core.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The SDK's local store (vdo_offline.db): resume positions, pending deletions of offline keys,
 * offline entries, API usage counts and caught errors.
 */
public final class ErrorReporter {

    private static ErrorReporter instance;
    private final DatabaseHelper helper;

    private ErrorReporter(Context context) {
        helper = new DatabaseHelper(context.getApplicationContext());
    }

    public static synchronized ErrorReporter getInstance(Context context) {
        // Built once, with the application context; contexts passed on later calls are ignored.
        if (instance == null) instance = new ErrorReporter(context);
        return instance;
    }

    /** Counts one call of an SDK entry point. */
    public synchronized void logApiCall(String methodName, String className) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Counters are keyed by the hash of the text "class#method".
        int hash = (className + "#" + methodName).hashCode();
        ContentValues values = new ContentValues();
        values.put("hash", hash);
        values.put("method_name", methodName);
        values.put("class_name", className);
        values.put("count", 0);
        // The insert only seeds a zero count and is dropped on conflict. The update then adds one
        // to every row with this hash and sets is_updated, so the first call ends at 1 and each
        // later call adds 1.
        db.insertWithOnConflict("usage_log", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        db.execSQL("UPDATE usage_log SET count = count + 1, is_updated = 1 WHERE hash = ?",
                new Object[]{hash});
    }

    /** Stores a caught error with its data; handled tells whether playback went on. */
    public void report(Throwable error, String data, boolean handled) {
        // Any RuntimeException while writing is logged and swallowed, so reporting an error never
        // throws to the caller.
        try {
            ContentValues values = new ContentValues();
            values.put("stacktrace", Log.getStackTraceString(error));
            values.put("crash_data", data);
            // The time is stored as text holding epoch milliseconds.
            values.put("timestamp", String.valueOf(System.currentTimeMillis()));
            values.put("sdk_version", "1.26.2");
            values.put("is_handled", handled ? 1 : 0);
            helper.getWritableDatabase().insert("crash_log", null, values);
        } catch (RuntimeException e) {
            Log.w("ErrorReporter", Log.getStackTraceString(e));
        }
    }

    public void reportError(Throwable error, String data, boolean handled) {
        report(error, data, handled);
    }

    /** Remembers where a media was left (ms, as text) and when. */
    public void savePosition(String mediaId, String position) {
        ContentValues values = new ContentValues();
        values.put("mediaId", mediaId);
        values.put("position", position);
        values.put("last_played_at", String.valueOf(System.currentTimeMillis()));
        // On a conflicting row, the new position and time replace the old ones.
        helper.getWritableDatabase().insertWithOnConflict("auto_resume", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Stores the position the server gave when none was saved here. */
    public void putServerPosition(String mediaId, String position) {
        // It writes unconditionally, exactly as savePosition does, so it overwrites a position
        // saved here and stamps it with the current time.
        savePosition(mediaId, position);
    }

    /** The saved position and when it was saved, or null. */
    public Pair<String, Date> getSavedPosition(String mediaId) {
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT position, last_played_at FROM auto_resume WHERE mediaId = ?",
                new String[]{mediaId})) {
            // No row gives null; with several rows, the first one the cursor returns is used.
            if (!c.moveToFirst()) return null;
            String at = c.getString(1);
            // A missing save time becomes the epoch, so callers always get a Date.
            return Pair.create(c.getString(0), new Date(at == null ? 0 : Long.parseLong(at)));
        }
    }

    public Pair<String, Date> getStoredInfo(String mediaId) {
        return getSavedPosition(mediaId);
    }

    /** Marks (or unmarks) the offline keys of a media to be deleted. */
    public void setDeletePending(String mediaId, boolean pending) {
        ContentValues values = new ContentValues();
        values.put("mediaId", mediaId);
        // The flag is stored as 1 or 0, and a conflicting row is replaced, so the last call
        // decides.
        values.put("canDelete", pending ? 1 : 0);
        helper.getWritableDatabase().insertWithOnConflict("deletion_entry", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    private String offlineColumn(String column, String mediaId) {
        try (Cursor c = helper.getReadableDatabase().query("offline_vdos", new String[]{column},
                "mediaId = ?", new String[]{mediaId}, null, null, "_id DESC", "1")) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public String getKeySetId(String mediaId) {
        return offlineColumn("keyId", mediaId);
    }

    public String getManf(String mediaId) {
        return offlineColumn("manifest", mediaId);
    }

    public String getMeta(String mediaId) {
        return offlineColumn("dlspec", mediaId);
    }

    public String getAnnotationCode(String mediaId) {
        return offlineColumn("extras", mediaId);
    }

    /** The media ids of the offline entries stored here. */
    public List<String> getKnownMediaIds() {
        List<String> ids = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT DISTINCT mediaId FROM offline_vdos", null)) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }
}
