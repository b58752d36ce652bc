/*
 * Defines and opens the SQLite store for offline downloads, their queue, playback sessions, resume
 * positions, deletion flags, usage counts and crash logs. The framework calls onCreate for a new
 * file, which builds all seven tables at the current schema. It calls onUpgrade for an older file,
 * which runs only the statements that file lacks. Both paths use the same table SQL constants, so
 * a table created during an upgrade gets the same columns as on a fresh install.
 */
package com.ralronia.aegis.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralronia.aegis.core.util.VdoUtils;

public final class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "vdo_offline.db";
    /**
     * Raising this makes the framework call onUpgrade on existing files. Every branch there must
     * then also bring its version up to the new number, because only one branch runs per upgrade.
     */
    private static final int SCHEMA_VERSION = 7;

    private static final String CREATE_OFFLINE_VDOS_TABLE = "CREATE TABLE offline_vdos (_id INTEGER PRIMARY KEY," +
            "mediaId TEXT," +
            "filePath TEXT," +
            "mtype TEXT," +
            "manifest TEXT," +
            "posters TEXT," +
            "title TEXT," +
            "description TEXT," +
            "durationMs INTEGER," +
            "cancelled INTEGER," +
            "deleted INTEGER," +
            "downloadStatus INTEGER," +
            "dlspec TEXT," +
            "dlIdentifiers TEXT," +
            "status INTEGER," +
            "reason INTEGER," +
            "error TEXT," +
            "mobileReso INTEGER," +
            "keyId TEXT," +
            "extras TEXT," +
            "totalSize INTEGER," +
            "bytesDownloaded INTEGER," +
            "downloadPercent INTEGER," +
            "lastModTime TEXT," +
            "log TEXT" +
            " )";

    private static final String CREATE_VDO_QUEUE_TABLE = "CREATE TABLE vdo_queue (_id INTEGER PRIMARY KEY," +
            "mediaId TEXT," +
            "cancelled INTEGER," +
            "deleted INTEGER," +
            "dlspec TEXT," +
            "timeAdded TEXT," +
            "extras TEXT" +
            " )";

    /**
     * UNIQUE(mediaId) allows one row per media id here and in auto_resume and deletion_entry; a
     * second plain insert for the same id fails with a constraint error.
     */
    private static final String CREATE_SESSION_TABLE = "CREATE TABLE sessions (_id INTEGER PRIMARY KEY," +
            "mediaId TEXT," +
            "sessionId TEXT," +
            " UNIQUE(mediaId)" +
            " )";

    private static final String CREATE_AUTO_RESUME_TABLE = "CREATE TABLE auto_resume (_id INTEGER PRIMARY KEY," +
            "mediaId TEXT," +
            "position TEXT," +
            "last_played_at TEXT," +
            " UNIQUE(mediaId)" +
            " )";

    private static final String CREATE_DELETION_TABLE = "CREATE TABLE deletion_entry (_id INTEGER PRIMARY KEY," +
            "mediaId TEXT," +
            "canDelete INTEGER," +
            " UNIQUE(mediaId)" +
            " )";

    /**
     * UNIQUE(hash) rejects a second plain insert with the same hash, and count and is_updated
     * start at 0 when an insert leaves them out.
     */
    private static final String CREATE_USAGE_LOG_TABLE = "CREATE TABLE usage_log (_id INTEGER PRIMARY KEY," +
            "hash INTEGER," +
            "method_name TEXT," +
            "class_name INTEGER," +
            "count INTEGER DEFAULT 0," +
            "is_updated INTEGER DEFAULT 0," +
            " UNIQUE(hash)" +
            " )";

    private static final String CREATE_CRASH_LOG_TABLE = "CREATE TABLE crash_log (_id INTEGER PRIMARY KEY," +
            "stacktrace TEXT," +
            "crash_data TEXT," +
            "timestamp TEXT," +
            "sdk_version TEXT," +
            "is_handled INTEGER DEFAULT 0" +
            " )";

    /**
     * Each ALTER adds one column to an existing table, and SQLite throws if the column is already
     * there, so each is run only for versions that lack it.
     */
    private static final String ADD_LAST_PLAYED_AT_TABLE = "ALTER TABLE auto_resume"
            +  " ADD COLUMN last_played_at INTEGER";

    private static final String ADD_CRASH_DATA_COLUMN = "ALTER TABLE crash_log"
            +  " ADD COLUMN crash_data TEXT";

    private static final String ADD_SDK_VERSION_COLUMN = "ALTER TABLE crash_log"
            +  " ADD COLUMN sdk_version TEXT";

    private static final String ADD_IS_HANDLED_COLUMN = "ALTER TABLE crash_log"
            +  " ADD COLUMN is_handled INTEGER";


    public DatabaseHelper(Context context) {
        // A null cursor factory means queries return the default cursor type.
        super(context, DATABASE_NAME, null, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        VdoUtils.logDebug("db", "create");
        db.execSQL(CREATE_OFFLINE_VDOS_TABLE);
        db.execSQL(CREATE_VDO_QUEUE_TABLE);
        db.execSQL(CREATE_SESSION_TABLE);
        db.execSQL(CREATE_AUTO_RESUME_TABLE);
        db.execSQL(CREATE_DELETION_TABLE);
        db.execSQL(CREATE_USAGE_LOG_TABLE);
        db.execSQL(CREATE_CRASH_LOG_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        VdoUtils.logDebug("db", "upgrade");
        // Branches match one exact old version and do not chain, so each lists every step from
        // that version to 7. A version 5 file gets crash_data, sdk_version and is_handled added to
        // crash_log; a version 6 file already has crash_data and gets only the other two.
        if (oldVersion == 6) {
            sqLiteDatabase.execSQL(ADD_SDK_VERSION_COLUMN);
            sqLiteDatabase.execSQL(ADD_IS_HANDLED_COLUMN);
        }
        if(oldVersion == 5) {
            sqLiteDatabase.execSQL(ADD_CRASH_DATA_COLUMN);
            sqLiteDatabase.execSQL(ADD_SDK_VERSION_COLUMN);
            sqLiteDatabase.execSQL(ADD_IS_HANDLED_COLUMN);
        }
        if (oldVersion == 4) {
            sqLiteDatabase.execSQL(CREATE_USAGE_LOG_TABLE);
            sqLiteDatabase.execSQL(CREATE_CRASH_LOG_TABLE);
        }
        if (oldVersion == 3) {
            sqLiteDatabase.execSQL(CREATE_DELETION_TABLE);
            sqLiteDatabase.execSQL(ADD_LAST_PLAYED_AT_TABLE);
            sqLiteDatabase.execSQL(CREATE_USAGE_LOG_TABLE);
            sqLiteDatabase.execSQL(CREATE_CRASH_LOG_TABLE);
        }
        if (oldVersion == 2) {
            sqLiteDatabase.execSQL(CREATE_DELETION_TABLE);
            sqLiteDatabase.execSQL(CREATE_AUTO_RESUME_TABLE);
            sqLiteDatabase.execSQL(CREATE_USAGE_LOG_TABLE);
            sqLiteDatabase.execSQL(CREATE_CRASH_LOG_TABLE);
        }
        // Only version 1 files lack sessions, so this is the only branch that creates it;
        // auto_resume is created here with last_played_at already present, so no ALTER is needed.
        if (oldVersion == 1) {
            sqLiteDatabase.execSQL(CREATE_DELETION_TABLE);
            sqLiteDatabase.execSQL(CREATE_AUTO_RESUME_TABLE);
            sqLiteDatabase.execSQL(CREATE_SESSION_TABLE);
            sqLiteDatabase.execSQL(CREATE_USAGE_LOG_TABLE);
            sqLiteDatabase.execSQL(CREATE_CRASH_LOG_TABLE);
        }
    }
}
