/*
 * Holds process-wide, lazily created download machinery keyed by storage folder. A download's
 * request data names its folder, which folderOf reads. managerFor and cache make at most one
 * DownloadManager and one SimpleCache per folder, all sharing a single StandaloneDatabaseProvider,
 * so a download is later read back from the same cache it was written to. The tracker and
 * notification helper are single instances built on first use. The public getters are synchronized
 * on the class and so guard the shared maps.
 */
package com.ralronia.aegis.core.download;

import android.content.Context;
import android.util.Pair;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;

import com.google.common.base.Charsets;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.offline.exoplayer.VdoDownloadNotificationHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The shared pieces of offline downloads: the download directory, one cache and DownloadManager per
 * storage folder (the default one under the app's files), the tracker and the notification helper.
 */
public final class DownloadComponents {

    private static final String CHANNEL_ID = "download_channel";

    private static StandaloneDatabaseProvider databaseProvider;
    private static final Map<String, Cache> caches = new HashMap<>();
    private static final Map<String, DownloadManager> managers = new HashMap<>();
    private static DownloadTracker tracker;
    private static VdoDownloadNotificationHelper notificationHelper;

    private DownloadComponents() {
    }

    public static synchronized File getDownloadDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is not available, and the app's
        // internal files folder is used then.
        if (dir == null) dir = context.getFilesDir();
        return dir;
    }

    public static HttpDataSource.Factory dataSourceFactory() {
        // Creates a new factory on each call; every request it makes carries the fixed user agent.
        return new DefaultHttpDataSource.Factory().setUserAgent("VdoDash");
    }

    public static RenderersFactory renderersFactory(Context context) {
        return new DefaultRenderersFactory(context.getApplicationContext());
    }

    /**
     * One database provider serves all caches and managers. It is created with the application
     * context, so no activity is held.
     */
    private static synchronized StandaloneDatabaseProvider databaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
        }
        return databaseProvider;
    }

    /**
     * SimpleCache allows only one instance per directory, so each folder's cache is made once and
     * reused; a second instance on the same folder would fail.
     */
    private static synchronized Cache cache(Context context, String folder) {
        Cache cache = caches.get(folder);
        if (cache == null) {
            // NoOpCacheEvictor never removes content, so downloaded media stays until it is
            // removed explicitly.
            cache = new SimpleCache(new File(folder), new NoOpCacheEvictor(), databaseProvider(context));
            caches.put(folder, cache);
        }
        return cache;
    }

    private static String defaultFolder(Context context) {
        // This is the folder used when a request names none, a subfolder of the download
        // directory.
        return getDownloadDirectory(context) + File.separator + "exoplayer";
    }

    /** The storage folder a download was made in (its request data's localStorageFolder). */
    private static String folderOf(Context context, DownloadRequest request) {
        try {
            // A missing or empty localStorageFolder, or request data that is not JSON, all fall
            // back to the default folder.
            String folder = new JSONObject(new String(request.data, Charsets.UTF_8))
                    .optString("localStorageFolder");
            if (!folder.isEmpty()) return folder;
        } catch (JSONException ignore) {
        }
        return defaultFolder(context);
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        return managerFor(context, defaultFolder(context));
    }

    public static synchronized DownloadManager getDownloadManager(Context context, DownloadRequest request) {
        return managerFor(context, folderOf(context, request));
    }

    /**
     * This method is not synchronized itself. It is only called from the synchronized getters,
     * which guard the managers map.
     */
    private static DownloadManager managerFor(Context context, String folder) {
        DownloadManager manager = managers.get(folder);
        if (manager == null) {
            // Each manager downloads with its own pool of two threads and writes into its folder's
            // cache.
            manager = new DownloadManager(context.getApplicationContext(), databaseProvider(context),
                    cache(context, folder), dataSourceFactory(), Executors.newFixedThreadPool(2));
            managers.put(folder, manager);
        }
        return manager;
    }

    public static synchronized DownloadTracker getDownloadTracker(Context context) {
        if (tracker == null) {
            // The tracker is bound to the default folder's manager only, whatever folder later
            // downloads use.
            tracker = new DownloadTracker(context, dataSourceFactory(), getDownloadManager(context));
        }
        return tracker;
    }

    public static DownloadTracker getTracker(Context context) {
        return getDownloadTracker(context);
    }

    public static synchronized VdoDownloadNotificationHelper getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            // Built once, with the application context and the fixed channel id.
            notificationHelper = new VdoDownloadNotificationHelper(context.getApplicationContext(), CHANNEL_ID);
        }
        return notificationHelper;
    }

    /** Reads a downloaded video from its own cache. */
    public static CacheDataSource.Factory createCacheFactory(Context context, DownloadRequest request) {
        // Reads from the cache of the download's own folder. With no write sink, data fetched
        // upstream on a cache miss is not written back, so playing does not change the stored
        // download.
        return new CacheDataSource.Factory()
                .setCache(cache(context, folderOf(context, request)))
                .setUpstreamDataSourceFactory(dataSourceFactory())
                .setCacheWriteDataSinkFactory(null);
    }

    /** The captions stored with a download: (file path, caption). */
    public static List<Pair<String, Caption>> getCaptionPairs(DownloadRequest request) {
        List<Pair<String, Caption>> pairs = new ArrayList<>();
        // A JSON error anywhere ends the loop and returns the pairs read so far. With three
        // entries where the second has no caption_path, only the first is returned; data that is
        // not JSON gives an empty list.
        try {
            JSONArray captions = new JSONObject(new String(request.data, Charsets.UTF_8))
                    .optJSONArray("captions");
            if (captions == null) return pairs;
            for (int i = 0; i < captions.length(); i++) {
                JSONObject entry = captions.getJSONObject(i);
                pairs.add(Pair.create(entry.getString("caption_path"),
                        Caption.Companion.fromJSON(entry.getJSONObject("caption_info"))));
            }
        } catch (JSONException ignore) {
        }
        return pairs;
    }

    public static List<String> getCaptionPaths(DownloadRequest request) {
        List<String> paths = new ArrayList<>();
        // Keeps the order of getCaptionPairs and drops the captions themselves.
        for (Pair<String, Caption> pair : getCaptionPairs(request)) paths.add(pair.first);
        return paths;
    }
}
