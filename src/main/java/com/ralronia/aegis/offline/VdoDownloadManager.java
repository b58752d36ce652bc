/*
 * A single process-wide download manager. It keeps the application context and the
 * DownloadTracker, and registers one tracker listener that turns tracker events into EventListener
 * calls. Queries run on a new background thread and post their result to the main thread. Starting
 * a download builds a MediaItem from the DASH manifest in the fetched meta, hands it to the
 * tracker and announces the download as queued.
 */
package com.ralronia.aegis.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;

import com.ralronia.aegis.core.config.MetaParser;
import com.ralronia.aegis.core.download.DownloadComponents;
import com.ralronia.aegis.core.download.DownloadTracker;
import com.ralronia.aegis.core.license.ExtendedDownloadOptions;

import org.json.JSONException;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;

/**
 * The app's entry to offline downloads: starts downloads, answers queries about them (on the main
 * thread) and tells listeners how they go.
 */
public final class VdoDownloadManager {

    /** Told about the downloads of this manager. */
    public interface EventListener {
        void onQueued(String mediaId, @NonNull DownloadStatus status);

        void onChanged(String mediaId, @NonNull DownloadStatus status);

        void onCompleted(String mediaId, @NonNull DownloadStatus status);

        void onFailed(String mediaId, @NonNull DownloadStatus status);

        void onDeleted(String mediaId);
    }

    /** Receives the statuses a query found. */
    public interface Callback {
        void onResult(List<DownloadStatus> statuses);
    }

    /** Which downloads a query is about (all when no media id is set). */
    public static final class Query {
        /**
         * Null, the default, means no filter.
         */
        String[] mediaIds;

        public Query setFilterByMediaId(String... mediaIds) {
            this.mediaIds = mediaIds;
            return this;
        }
    }

    private static VdoDownloadManager instance;

    private final Context context;
    private final DownloadTracker tracker;
    /**
     * A copy-on-write set lets listeners be added or removed during a callback without breaking
     * the loop, and adding the same listener twice has no effect.
     */
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final DownloadTracker.DownloadListener trackerListener = new DownloadTracker.DownloadListener() {
        @Override
        public void onStatusChanged(DownloadStatus status) {
            // Null statuses are dropped. Any other status reaches every listener as onDeleted for
            // its media id.
            if (status == null) return;
            for (EventListener l : listeners) l.onDeleted(status.mediaInfo.mediaId);
        }

        @Override
        public void onStatusChangedWithError(DownloadStatus status, Exception e) {
            if (status == null) return;
            for (EventListener l : listeners) {
                // Only the status code picks the callback: 5 goes to onCompleted, 6 to onFailed
                // and anything else to onChanged. The exception is not passed on.
                if (status.status == 5) l.onCompleted(status.mediaInfo.mediaId, status);
                else if (status.status == 6) l.onFailed(status.mediaInfo.mediaId, status);
                else l.onChanged(status.mediaInfo.mediaId, status);
            }
        }

        @Override
        public void onMediaIdsListed(@NonNull Set<String> mediaIds) {
        }

        @Override
        public void onFailed(@NonNull String mediaId, DownloadStatus status) {
            if (status == null) return;
            for (EventListener l : listeners) l.onFailed(mediaId, status);
        }
    };

    private VdoDownloadManager(Context context) {
        // Only the application context is kept, because this instance lives as long as the
        // process.
        this.context = context.getApplicationContext();
        this.tracker = DownloadComponents.getDownloadTracker(this.context);
        // From here on, every tracker event reaches this manager's listeners.
        tracker.addListener(trackerListener);
    }

    public static synchronized VdoDownloadManager getInstance(Context context) {
        // The first caller's context creates the instance, and later calls ignore their context.
        if (instance == null) instance = new VdoDownloadManager(context);
        return instance;
    }

    public void addEventListener(EventListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** Downloads saved for offline playback. */
    public void getSavedMediaItems(Query query, Callback callback) {
        Executors.newSingleThreadExecutor().execute(() -> {
            // query must not be null, because it is read on the worker thread. The true here,
            // against false in query, is the only difference between the two lookups.
            List<DownloadStatus> result = tracker.getOfflineStatuses(query.mediaIds, null, true);
            // The callback always runs on the main thread.
            mainHandler.post(() -> callback.onResult(result));
        });
    }

    /** Downloads of protected media (with an offline licence), whatever their state. */
    public void query(Query query, Callback callback) {
        Executors.newSingleThreadExecutor().execute(() -> {
            List<DownloadStatus> result = tracker.getOfflineStatuses(query.mediaIds, null, false);
            mainHandler.post(() -> callback.onResult(result));
        });
    }

    /** Downloads the media with its offline licence. */
    public void enqueueV2(DownloadRequest request) {
        start(request, true);
    }

    /** Saves the media for offline playback without a licence (clear media only). */
    public void saveOffline(DownloadRequest request) {
        start(request, false);
    }

    private void start(DownloadRequest request, boolean withLicence) {
        DownloadOptions options = request.downloadSelections.downloadOptions;
        // Only ExtendedDownloadOptions carry the meta needed below, so any other DownloadOptions
        // fails at once.
        if (!(options instanceof ExtendedDownloadOptions)) {
            throw new IllegalArgumentException("options were not fetched for download");
        }
        String manifest;
        try {
            // A JSON parse error surfaces as IllegalArgumentException, carrying the parser's
            // message.
            manifest = new MetaParser(((ExtendedDownloadOptions) options).specInfo).getManifestUrl("dash");
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad meta: " + e.getMessage());
        }
        // The media id set here is the same one that is later passed to onQueued.
        MediaItem item = new MediaItem.Builder().setMediaId(options.mediaId).setUri(manifest).build();
        tracker.startDownload(item, DownloadComponents.renderersFactory(context), request, withLicence);
        // Listeners hear onQueued only after startDownload returns. The pending status is stamped
        // with the current time, and its last argument is true for saveOffline.
        DownloadStatus pending = DownloadStatus.createForPending(options.mediaInfo,
                request.localStorageFolder, System.currentTimeMillis(), 0, !withLicence);
        for (EventListener l : listeners) l.onQueued(options.mediaId, pending);
    }
}
