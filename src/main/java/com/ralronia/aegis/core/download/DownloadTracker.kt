/*
 * Keeps an in-memory view of media downloads keyed by content URI and relays status changes to
 * registered DownloadListener objects. The view is filled from the download index on a background
 * thread and then kept current by DownloadManager callbacks. While at least one listener is
 * registered, a main-looper poll pushes the manager's current downloads to listeners. Starting a
 * download creates a PendingDownload, which prepares a DownloadHelper and looks for DRM-protected
 * formats. When DRM is enabled it fetches an offline license on an AsyncTask, then builds JSON
 * metadata, selects tracks, hands the request to the download service and fetches poster and
 * caption files. Preparation, spec and license failures become failed DownloadStatus objects sent
 * through onFailed and to analytics.
 */
package com.ralronia.aegis.core.download

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadIndex
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.ralronia.aegis.core.analytics.AnalyticsReporter
import com.ralronia.aegis.core.license.ErrorReporter
import com.ralronia.aegis.core.license.ExtendedDownloadOptions
import com.ralronia.aegis.core.license.KeySetInfo
import com.ralronia.aegis.core.license.LicenseError
import com.ralronia.aegis.core.license.LicenseRequestBuilder
import com.ralronia.aegis.core.license.OfflineLicenseSpec
import com.ralronia.aegis.core.license.OfflineVideoInfo
import com.ralronia.aegis.core.util.VdoUtils
import com.ralronia.aegis.core.utils.PlayerUtils
import com.ralronia.aegis.media.Caption
import com.ralronia.aegis.offline.DownloadStatus
import com.ralronia.aegis.offline.exoplayer.VdoDownloadNotificationHelper
import com.ralronia.aegis.offline.exoplayer.VdoDownloadService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The init block at the bottom runs after the property initializers above it, so downloadListener
 * already exists when it is registered with the manager. trackSelectorParameters is assigned only
 * in that block. Construction also starts an asynchronous load of the index, so the in-memory map
 * can be partial right after construction.
 */
class DownloadTracker protected constructor(context: Context, private val dataSourceFactory: HttpDataSource.Factory, manager: DownloadManager) {

    /**
     * Keeps the application context rather than the one passed in, so an Activity handed to the
     * constructor is not retained by this object or by the tasks it starts.
     */
    private val context: Context = context.applicationContext
    /**
     * A copy-on-write set lets listeners add or remove themselves from inside a callback without
     * breaking the iteration that is delivering that callback.
     */
    private val listeners: CopyOnWriteArraySet<DownloadListener> =  CopyOnWriteArraySet()
    /**
     * Written from the loader thread, from manager callbacks and read during listing and deletion,
     * hence a concurrent map. Keys are request URIs, so one entry exists per content URI.
     */
    private val downloads = ConcurrentHashMap<Uri, Download>()
    private val downloadIndex: DownloadIndex = manager.downloadIndex
    private val trackSelectorParameters: DefaultTrackSelector.Parameters
    /**
     * Used only for polling, which is why stopPolling and pollDownloads can clear every callback
     * on it with a null token.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val eventTracker = AnalyticsReporter.getInstance()
    private var polling = false
    /**
     * Holds only the most recent download started; each startDownload call replaces it, and its
     * request is attached to every analytics change event.
     */
    private var pendingDownload: PendingDownload? = null
    var notificationHelperClass: Class<out VdoDownloadNotificationHelper>? = null
    /**
     * A tracker-wide flag set by each startDownload call and read later, asynchronously, by
     * PendingDownload when choosing between license fetch and plain download and when attaching a
     * key set id.
     */
    private var drmEnabled = true

    private val downloadListener: DownloadManager.Listener = object : DownloadManager.Listener {

        // Stores the new snapshot under its URI so later listings see it, then forwards the
        // converted status together with any error the manager supplied.
        override fun onDownloadChanged(manager: DownloadManager, download: Download, error: Exception?) {
            downloads[download.request.uri] = download
            for (listener in listeners) {
                listener.onStatusChangedWithError(DownloadStatus.getDownloadStatus(download), error)
            }
            eventTracker.reportDownloadEvent(context, download, "downloadChanged", pendingDownload?.request)
        }

        // Drops the entry by URI, so later listings and file deletions no longer find this
        // download.
        override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
            downloads.remove(download.request.uri)
            for (listener in listeners) {
                listener.onStatusChanged(DownloadStatus.getDownloadStatus(download))
            }
            eventTracker.reportDownloadEvent(context, download, "downloadRemoved", null)
        }

    }

    /**
     * The first listener starts the one-second poll; later listeners join the one already running.
     */
    fun addListener(listener: DownloadListener) {
        listeners.add(listener)
        if (!polling) {
            startPolling()
        }
    }

    /**
     * A null listener is accepted so callers can pass a field that may be unset. Polling stops
     * only when it was running and no listener remains.
     */
    fun removeListener(listener: DownloadListener?) {
        if(listener != null) {
            listeners.remove(listener)
        }
        if (polling && listeners.isEmpty()) {
            stopPolling()
        }
    }

    @Throws(IOException::class)
    fun removeDownload(id: String) {
        deleteDownloadFiles(id)
        val download = getDownload(id)?: return
        val downloadStatus = DownloadStatus.getDownloadStatus(download)
        val localStorageFolder = downloadStatus.localStorageFolder
        val rootExoDownloads = DownloadComponents.getDownloadDirectory(context).absolutePath
        if (localStorageFolder?.contains(rootExoDownloads) == true) {
            DownloadComponents.getDownloadManager(context).removeDownload(id)
        } else {
            // post to main thread
            Handler(Looper.getMainLooper()).post {
                val manager = DownloadComponents.getDownloadManager(context, download.request)
                manager.addListener(downloadListener)
                manager.removeDownload(id)
            }
        }
    }

    /**
     * STOP_REASON_NONE clears the stop reason so the manager may run the download again. The
     * foreground flag tells the service whether to start in the foreground. Failures are reported,
     * not thrown.
     */
    fun resumeDownload(id: String) {
        try {
            val foreground = PlayerUtils.isAppInForeground()
            DownloadService.sendSetStopReason(context, VdoDownloadService::class.java, id, Download.STOP_REASON_NONE, foreground)
        } catch (e: Exception) {
            ErrorReporter.getInstance(context).report(e, null, true)
        }
    }

    /**
     * Any non-zero stop reason makes the manager treat the download as stopped while keeping its
     * data. Failures are reported, not thrown.
     */
    fun pauseDownload(id: String) {
        try {
            val foreground = PlayerUtils.isAppInForeground()
            DownloadService.sendSetStopReason(context, VdoDownloadService::class.java, id, 1, foreground)
        } catch (e: Exception) {
            ErrorReporter.getInstance(context).report(e, null, true)
        }
    }

    /**
     * Filters first by state and then by media id, where a null mediaIds array keeps every id.
     * Example: with mediaIds ["a"] and entries for "a" and "b", only "a" is returned. Listeners
     * then get onMediaIdsListed with {"a"}.
     */
    fun getDownloadStatuses(mediaIds: Array<String>?, states: IntArray?): List<DownloadStatus> {
        val downloadData = getDownloadsByStatus(states)

        val downloadStatusList = ArrayList<DownloadStatus>()
        val mediaIDSet = HashSet<String>()

        for ((_, value) in downloadData) {
            val downloadStatus =  DownloadStatus.getDownloadStatus(value)
            if(mediaIds != null) {
                if (!mediaIds.contains(downloadStatus.mediaInfo.mediaId)) {
                    continue
                }
            }
            downloadStatusList.add(downloadStatus)
            mediaIDSet.add(downloadStatus.mediaInfo.mediaId)
        }
        for (listener in listeners) {
            listener.onMediaIdsListed(mediaIDSet)
        }
        return downloadStatusList
    }

    /**
     * Same filtering as getDownloadStatuses, plus a check that keeps an entry only when its
     * isSavedOffline value equals includeInProgress. With includeInProgress true, only entries
     * whose isSavedOffline is true survive.
     */
    fun getOfflineStatuses(mediaIds: Array<String>?, states: IntArray?, includeInProgress: Boolean): List<DownloadStatus> {
        val downloadData = getDownloadsByStatus(states)

        val downloadStatusList = ArrayList<DownloadStatus>()
        val mediaIDSet = HashSet<String>()

        for ((_, value) in downloadData) {
            val downloadStatus =  DownloadStatus.getDownloadStatus(value)
            // prepares offline list
            if(downloadStatus.isSavedOffline != includeInProgress) {
                continue
            }
            if(mediaIds != null) {
                if (!mediaIds.contains(downloadStatus.mediaInfo.mediaId)) {
                    continue
                }
            }
            downloadStatusList.add(downloadStatus)
            mediaIDSet.add(downloadStatus.mediaInfo.mediaId)
        }
        for (listener in listeners) {
            listener.onMediaIdsListed(mediaIDSet)
        }
        return downloadStatusList
    }

    @Throws(IOException::class)
    fun getDownload(id: String): Download? {
        return downloadIndex.getDownload(id)
    }

    /**
     * The flag is stored before anything else because the pending download reads it during its
     * asynchronous preparation. The !! throws for a MediaItem without local configuration. An
     * existing download for the same URI is removed unless it is in the failed state. Constructing
     * PendingDownload starts helper preparation at once.
     */
    fun startDownload(mediaItem: MediaItem, renderersFactory: RenderersFactory, downloadRequest: com.ralronia.aegis.offline.DownloadRequest, canDownloadDRM: Boolean) {
        drmEnabled = canDownloadDRM
        var download = downloads[mediaItem.localConfiguration!!.uri]
        if (download != null) {
            // Delete the existing download of this media unless it has failed.
            if(download.state != Download.STATE_FAILED) {
                try {
                    removeDownload(download.request.id)
                } catch (e: IOException) {
                    VdoUtils.logWarning(TAG, Log.getStackTraceString(e))
                }
            }
        }
        val downloadHelper = DownloadHelper.forMediaItem(context, mediaItem, renderersFactory, dataSourceFactory)
        pendingDownload = PendingDownload(downloadHelper, downloadRequest)
    }

    /**
     * The folder recorded as localStorageFolder in download metadata and passed to analytics on
     * failure.
     */
    private fun getExoplayerFolder(): String {
        return DownloadComponents.getDownloadDirectory(context).toString() + File.separator + "exoplayer"
    }

    /**
     * Runs on a background thread from init. The cursor is closed by use even on error. An
     * IOException leaves whatever entries were already copied into the map.
     */
    private fun loadDownloads() {
        try {
            downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    downloads[download.request.uri] = download
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "Failed to refresh downloads", e)
        }
    }

    private fun startPolling() {
        polling = true
        pollDownloads()
    }

    private fun stopPolling() {
        polling = false
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The first call runs on the thread that added the listener; later calls run on the main
     * looper. Clearing callbacks before posting keeps at most one scheduled poll, so repeated
     * startPolling calls do not stack timers. Once stopPolling clears the flag, no new poll is
     * scheduled.
     */
    private fun pollDownloads() {
        val currentDownloads = Assertions.checkNotNull(DownloadComponents.getDownloadManager(context)).currentDownloads

        for (download in currentDownloads) {
            // update the created notification
            for (listener in listeners) {
                listener.onStatusChangedWithError(DownloadStatus.getDownloadStatus(download), null)
            }
        }

        if (polling) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(this::pollDownloads, UPDATE_INTERVAL_MS.toLong())
        }
    }

    /**
     * With no states given, this returns the live shared map itself, not a copy. Otherwise it
     * builds a new map. Example: states [A, B] scans every entry once per state and keeps those
     * whose converted status equals A or B. Because the result is keyed by URI, an entry is never
     * added twice.
     */
    private fun getDownloadsByStatus(states: IntArray?): ConcurrentHashMap<Uri, Download> {
        val filteredDownloads: ConcurrentHashMap<Uri, Download>
        if (states == null || states.isEmpty()) {
            filteredDownloads = downloads
        } else {
            filteredDownloads = ConcurrentHashMap()
            for (state in states) {
                for ((_, entryValue) in downloads) {
                    if(DownloadStatus.getDownloadStatus(entryValue).status == state) {
                        filteredDownloads[entryValue.request.uri] = entryValue
                    }
                }
            }
        }
        return filteredDownloads
    }

    /**
     * Only the first download whose media item id matches is handled. Its poster path comes from
     * the request's JSON data and its caption paths from DownloadComponents. A JSON error skips
     * only the poster; captions are still deleted. Files that fail to delete are passed over
     * without logging.
     */
    private fun deleteDownloadFiles(mediaId: String?) {
        for ((_, value) in downloads) {
            val downloadRequest = value.request
            if (downloadRequest.toMediaItem().mediaId == mediaId) {
                //delete poster
                try {
                    // The request data is the metadata JSON written by buildDownloadMetadata,
                    // decoded with the platform default charset.
                    val jsonObject = JSONObject(String(downloadRequest.data))
                    val isDeleted = File(jsonObject.getString("posterPath")).delete()
                    if(isDeleted) {
                        VdoUtils.logDebug(TAG, String.format("Poster for mediaId %s is deleted", mediaId))
                    }
                } catch (e: JSONException) {
                    VdoUtils.logWarning(TAG, Log.getStackTraceString(e))
                }
                for (captionPath in DownloadComponents.getCaptionPaths(downloadRequest)) {
                    val isDeleted = File(captionPath).delete()
                    if(isDeleted) {
                        val captionName = Uri.parse(captionPath).lastPathSegment
                        VdoUtils.logDebug(TAG, String.format("Caption %s for mediaId %s is deleted", captionName, mediaId))
                    }
                }
                break
            }
        }
    }

    /**
     * onStatusChanged is used for removals, onStatusChangedWithError for changes and polls,
     * onMediaIdsListed after each listing with the ids it returned, and onFailed for start
     * failures.
     */
    interface DownloadListener {

        fun onStatusChanged(downloadStatus: DownloadStatus?)

        fun onStatusChangedWithError(downloadStatus: DownloadStatus?, e: Exception?)

        fun onMediaIdsListed(downloadButtonNotRequired: Set<String>)

        fun onFailed(mediaId: String, downloadStatus: DownloadStatus?)
    }

    /**
     * Receives the helper's preparation callbacks and the sidecar downloader's completion
     * callbacks. Between these it holds the key set id, license spec, annotation code and security
     * level for one request. The license and track-selection results are applied to the download
     * request only inside prepareDownload.
     */
    private inner class PendingDownload(private val helper: DownloadHelper, val request: com.ralronia.aegis.offline.DownloadRequest): DownloadHelper.Callback, SidecarDownloader.SidecarCallback {
        private val sidecarDownloader = SidecarDownloader()
        private var keySetId: ByteArray? = null
        private var licenseFetchTask: LicenseFetchTask? = null
        private var offlineLicense: OfflineLicenseSpec? = null
        private var annotationCode: String? = null
        private var securityLevel: String? = null

        /**
         * The sidecar callback can be set after prepare because sidecar downloads only start from
         * prepareDownload, after preparation has finished.
         */
        init {
            helper.prepare(this)
            sidecarDownloader.setCallback(this)
        }

        /**
         * Casts to ExtendedDownloadOptions, so other option types throw ClassCastException.
         * Example: a poster URL ending in /img/p1.jpg gives <download dir>/posters/p1.jpg.
         */
        private val posterPath: String
            get() {
                val downloadOptions = request.downloadSelections.downloadOptions
                downloadOptions as ExtendedDownloadOptions
                val dirPath = DownloadComponents.getDownloadDirectory(context).toString()
                val posterName = Uri.parse(downloadOptions.posterUrl).lastPathSegment
                return dirPath + File.separator + "posters" + File.separator + posterName
            }

        private fun getScrubPath(scrubThumbnailUrl: String): String {
            val dirPath = DownloadComponents.getDownloadDirectory(context).toString()
            val scrubName = Uri.parse(scrubThumbnailUrl).lastPathSegment
            return dirPath + File.separator + "scrubs" + File.separator + scrubName
        }

        private fun hasOfflineDownload(mediaId: String): Boolean {
            return getOfflineStatuses(arrayOf(mediaId), null, true).isNotEmpty()
        }

        /**
         * The helper is released here because no request will be built from it.
         */
        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            val message = if (e is DownloadHelper.LiveContentUnsupportedException) {
                "Downloading live content unsupported"
            } else {
                "Failed to start download"
            }
            VdoUtils.logWarning(TAG, message)
            helper.release()
            notifyFailure(1001, -1, message)
        }

        /**
         * Content without any DRM format goes straight to prepareDownload. For DRM content, an SDK
         * below 18 or init data carrying no scheme bytes only logs and returns, without calling
         * notifyFailure. Otherwise a license spec is built and turned into a fetch request. A
         * malformed spec is reported as a failure. When DRM is enabled the license is fetched on
         * an AsyncTask; when disabled the download is prepared without a key set.
         */
        override fun onPrepared(helper: DownloadHelper) {
            val format = findDrmFormat(helper)
            if (format == null) {
                try {
                    prepareDownload(helper)
                } catch (e: JSONException) {
                    VdoUtils.logWarning(TAG, Log.getStackTraceString(e))
                }
                return
            }

            if (Util.SDK_INT < 18) {
                Log.e(TAG, "Downloading DRM protected content is not supported on API versions below 18")
                return
            }
            if (!hasDrmSchemeData(format.drmInitData)) {
                Log.e(TAG, "Downloading content where DRM scheme data is not located in the manifest is not supported")
                return
            }

            try {
                // If building the spec throws, offlineLicense keeps its earlier value and is
                // passed on as is to the builder below.
                offlineLicense = buildLicenseSpec(request)
            } catch (e: JSONException) {
                VdoUtils.logWarning(TAG, Log.getStackTraceString(e))
            }

            val fetchRequest: OfflineVideoInfo
            try {
                fetchRequest = LicenseRequestBuilder(offlineLicense, request.downloadSelections.downloadOptions.mediaId).build()
            } catch (invalidArgument: JSONException) {
                VdoUtils.logWarning(TAG, Log.getStackTraceString(invalidArgument))
                notifyFailure(1005, -1, "Invalid spec: " + invalidArgument.javaClass.simpleName)
                return
            } catch (invalidArgument: NullPointerException) {
                VdoUtils.logWarning(TAG, Log.getStackTraceString(invalidArgument))
                notifyFailure(1005, -1, "Invalid spec: " + invalidArgument.javaClass.simpleName)
                return
            }

            if(drmEnabled) {
                licenseFetchTask = LicenseFetchTask(context, fetchRequest, this, helper)
                licenseFetchTask!!.execute()
            } else {
                try {
                    prepareDownload(helper)
                } catch (e: JSONException) {
                    VdoUtils.logWarning(TAG, Log.getStackTraceString(e))
                }
            }
        }

        /**
         * Walks every period, renderer, track group and format in that order and returns the first
         * format carrying DRM init data. Only whether DRM exists matters, so one format is enough.
         */
        private fun findDrmFormat(helper: DownloadHelper): Format? {
            for (periodIndex in 0 until helper.periodCount) {
                val mappedTrackInfo = helper.getMappedTrackInfo(periodIndex)
                for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    for (trackIndex in 0 until trackGroups.length) {
                        val trackGroup = trackGroups[trackIndex]
                        for (groupIndex in 0 until trackGroup.length) {
                            val format = trackGroup.getFormat(groupIndex)
                            if (format.drmInitData != null) {
                                return format
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Only period 0 is configured, and its existing selections are cleared first. Each
         * selected track id is split into a renderer index, a group index and a track index within
         * that group. Any negative part returns before addTrackSelection, leaving period 0 with
         * its selections cleared. Tracks whose type is not video, audio or text are skipped.
         */
        private fun selectTracks(helper: DownloadHelper) {
            val periodIndex = 0
            helper.clearTrackSelections(periodIndex)
            val mappedTrackInfo = helper.getMappedTrackInfo(periodIndex)
            val paramsBuilder = trackSelectorParameters.buildUpon()
            for (index in request.downloadSelections.selectedTrackIndices) {
                val track = request.downloadSelections.downloadOptions.availableTracks[index]
                val groupIndex = VdoUtils.getGroupIndex(track.id)
                val trackIndex = VdoUtils.getTrackIndex(track.id)
                val sampleIndex = VdoUtils.getSampleIndex(track.id)
                if (groupIndex < 0 || trackIndex < 0 || sampleIndex < 0) {
                    VdoUtils.logWarning(TAG, String.format(Locale.US, "bad index + [%d, %d, %d]", groupIndex, trackIndex, sampleIndex))
                    return
                }
                val trackGroups = mappedTrackInfo.getTrackGroups(groupIndex)
                val trackGroup = trackGroups[trackIndex]

                // trackType
                val type = when(track.type) {
                    C.TRACK_TYPE_VIDEO -> C.TRACK_TYPE_VIDEO
                    C.TRACK_TYPE_AUDIO -> C.TRACK_TYPE_AUDIO
                    C.TRACK_TYPE_TEXT -> C.TRACK_TYPE_TEXT
                    else -> -1
                }

                if(type != -1) {
                    // The override selects the single track at sampleIndex within the group.
                    // Overrides accumulate in one builder, so all chosen tracks are applied
                    // together.
                    paramsBuilder.addOverride(TrackSelectionOverride(trackGroup, sampleIndex))
                }
            }
            helper.addTrackSelection(periodIndex, paramsBuilder.build())
        }

        /**
         * The scrub path is recorded only when a scrub thumbnail URL is present. Each caption maps
         * to a local path under the captions folder. When the helper has no periods, the request
         * is sent without track selection and no poster or caption files are fetched. Otherwise
         * tracks are selected before sending. Poster and captions are fetched after the request is
         * handed to the service.
         */
        private fun prepareDownload(helper: DownloadHelper) {
            val downloadOptions = request.downloadSelections.downloadOptions
            val exoDownloadOptions = downloadOptions as ExtendedDownloadOptions
            val posterPath = posterPath
            val exoplayerPath = getExoplayerFolder()
            val scrubPath = if(exoDownloadOptions.scrubThumbnailUrl.isNullOrEmpty()) {
                null
            } else {
                getScrubPath(exoDownloadOptions.scrubThumbnailUrl)
            }

            val captionInfo = mutableListOf<Pair<String, Caption>>()
            for(caption in exoDownloadOptions.captions) {
                val captionPath = getCaptionPath(caption)
                captionInfo.add(Pair(captionPath, caption))
            }

            val downloadMetadata = buildDownloadMetadata(request, posterPath, exoplayerPath, captionInfo, drmEnabled, scrubPath)
            if (helper.periodCount == 0) {
                VdoUtils.logDebug(TAG, "No periods found. Downloading entire stream.")
                sendDownloadRequest(helper, downloadOptions.mediaId, downloadMetadata)
                return
            }
            selectTracks(helper)
            sendDownloadRequest(helper, downloadOptions.mediaId, downloadMetadata)
            sidecarDownloader.download(exoDownloadOptions.posterUrl, posterPath, downloadOptions.mediaId)

            for(captionPair in captionInfo) {
                sidecarDownloader.download(captionPair.second.url, captionPair.first, downloadOptions.mediaId)
            }
        }

        private fun getCaptionPath(caption: Caption): String {
            val dirPath = DownloadComponents.getDownloadDirectory(context).toString()
            val captionName = Uri.parse(caption.url).lastPathSegment
            return dirPath + File.separator + "captions" + File.separator + captionName
        }

        /**
         * Called when a poster or caption file finishes. It finds the first tracked download with
         * this media id and re-sends its status so listeners can pick up the new side file.
         * Nothing happens when no tracked download matches.
         */
        override fun onMediaUpdated(mediaId: String) {
            var mediaDownload: Download? = null
            // first find which request is for this mediaId
            downloadLoop@ for ((_, value) in downloads) {
                val downloadRequest = value.request
                if (downloadRequest.toMediaItem().mediaId == mediaId) {
                    // this download is required
                    mediaDownload = value
                    break@downloadLoop
                }
            }

            if (mediaDownload != null) {
                // update the created notification
                for (listener in listeners) {
                    listener.onStatusChangedWithError(DownloadStatus.getDownloadStatus(mediaDownload), null)
                }
                eventTracker.reportDownloadEvent(context, mediaDownload, "downloadChanged", null)
            }
        }

        /**
         * The dlspec field is the serialized license spec. Putting a null value into JSONObject
         * removes the key, so scrub_path and securityLevel appear only when set. annotationCode is
         * likewise added only when non-null. saved_offline stores the negation of the flag passed
         * in, which prepareDownload supplies as drmEnabled.
         */
        private fun buildDownloadMetadata(request: com.ralronia.aegis.offline.DownloadRequest, posterPath: String, exoDownloadsPath: String, captionsInfo: List<Pair<String, Caption>>, isSavedOffline: Boolean, scrubPath: String?): JSONObject {
            val json = JSONObject()
            // dlspec json
            val requestJson = offlineLicense!!.toJsonString()

            val captionsJsonArray = JSONArray()
            for(captionPair in captionsInfo) {
                val captionJsonObject = JSONObject()
                captionJsonObject.put("caption_path", captionPair.first)
                captionJsonObject.put("caption_info", Caption.toJSON(captionPair.second))
                captionsJsonArray.put(captionJsonObject)
            }

            try {
                json.put("title", request.downloadSelections.downloadOptions.mediaInfo.title)
                json.put("displayTitle", request.notificationTitle)
                json.put("description", request.downloadSelections.downloadOptions.mediaInfo.description)
                json.put("displayDescription", request.notificationDescription)
                json.put("posterPath", posterPath)
                json.put("dlspec", requestJson)
                json.put("localStorageFolder", exoDownloadsPath)
                json.put("saved_offline", !isSavedOffline)
                json.put("scrub_path", scrubPath)
                json.put("captions", captionsJsonArray)
                json.put("securityLevel",securityLevel)
                annotationCode?.let {
                    json.put("annotationCode", it)
                }
            } catch(e: JSONException) {
                VdoUtils.logWarning(TAG, Log.getStackTraceString(e))
            }
            return json
        }

        /**
         * The "tids" array lists ids of selected video and audio tracks; text tracks are left out.
         * Example: indices [0, 2], where 0 is video "v1" and 2 is text, give tids ["v1"]. The
         * folder is the request's storage folder joined with the media id. The poster URL is added
         * as resource 0.
         */
        private fun buildLicenseSpec(request: com.ralronia.aegis.offline.DownloadRequest): OfflineLicenseSpec {

            // info json
            val infoJson = JSONObject()
            val audiosTIDs = JSONArray()

            val downloadOptions = request.downloadSelections.downloadOptions 
            val indices = request.downloadSelections.selectedTrackIndices
            val extendedDownloadOptions = downloadOptions as ExtendedDownloadOptions

            // video and audio TIDS
            for (index in indices) {
                val track = extendedDownloadOptions.availableTracks[index]
                when (track.type) {
                    C.TRACK_TYPE_VIDEO -> {
                        audiosTIDs.put(track.id) // as is
                    }
                    C.TRACK_TYPE_AUDIO -> {
                        audiosTIDs.put(track.id) // as is
                    }
                }
            }
            infoJson.put("tids", audiosTIDs)

            val downloadFolder = request.localStorageFolder + File.separator + downloadOptions.mediaId
            val requestBuilder = OfflineLicenseSpec.Builder(downloadOptions.mediaId, downloadFolder, "dash", extendedDownloadOptions.specToken, extendedDownloadOptions.specInfo, extendedDownloadOptions.specParams, extendedDownloadOptions.specExtras, infoJson.toString())
            requestBuilder.addResource(0, downloadOptions.posterUrl)
            return requestBuilder.build()
        }

        /**
         * Init data only counts when at least one scheme entry carries actual bytes; null or
         * entries without data give false.
         */
        private fun hasDrmSchemeData(drmInitData: DrmInitData?): Boolean {
            if(drmInitData == null) {
                return false
            }
            val schemeDataCount = drmInitData.schemeDataCount
            for (schemeIndex in 0 until schemeDataCount) {
                val schemeData = drmInitData[schemeIndex]
                if(schemeData.hasData()) {
                    return true
                }
            }
            return false
        }

        /**
         * Fetches the license off the main thread and delivers the outcome on it through
         * onPostExecute. Results are read only after doInBackground returns, so only listener
         * calls made before fetch() returns take effect. The context is held weakly and can be
         * null by the time the fetch starts.
         */
        private inner class LicenseFetchTask(
            context: Context, private val request: OfflineVideoInfo,
            private val pendingDownload: PendingDownload,
            private val helper: DownloadHelper
        ) : AsyncTask<Void, Void, Void>() {

            private var contextRef: WeakReference<Context>? = WeakReference(context)
            private var keySetId: ByteArray? = null
            private var licenseError: LicenseError? = null
            private var annotationCode: String? = null
            private var securityLevel: String? = null

            override fun doInBackground(vararg voids: Void): Void? {
                LicenseFetcher(contextRef!!.get(), request, object : LicenseFetcher.LicenseFetcherListener {

                    override fun onLicenseFetched(keySetInfo: KeySetInfo) {
                        keySetId = keySetInfo.keySetId
                        annotationCode = keySetInfo.annotationCode
                        securityLevel = keySetInfo.securityLevel
                    }

                    override fun onLicenseError(error: LicenseError) {
                        licenseError = error
                    }
                }).fetch()
                return null
            }

            override fun onPostExecute(aVoid: Void?) {
                deliverResult()
            }

            /**
             * An error wins over a key set id. If neither was set, nothing is delivered. The
             * context reference is cleared only on the non-error path.
             */
            private fun deliverResult() {
                licenseError?.let {
                    pendingDownload.onLicenseError(it)
                    return
                }

                keySetId?.let {
                    pendingDownload.onLicenseReady(helper, it, annotationCode, securityLevel)
                }
                contextRef = null
            }
        }

        /**
         * The helper is released only after the service accepted the request; on an exception the
         * failure is reported and the helper is not released.
         */
        private fun sendDownloadRequest(helper: DownloadHelper, mediaId: String, downloadMetadata: JSONObject) {
            val downloadRequest = buildDownloadRequest(helper, mediaId, downloadMetadata)
            try {
                val foreground = PlayerUtils.isAppInForeground()
                DownloadService.sendAddDownload(context, VdoDownloadService::class.java, downloadRequest, foreground)
                helper.release()
            } catch (e: Exception) {
                ErrorReporter.getInstance(context).report(e, null, true)
            }

        }

        /**
         * The request id is the media id and its data is the metadata JSON bytes, which
         * deleteDownloadFiles later parses. The key set id is attached only when DRM is enabled.
         */
        private fun buildDownloadRequest(helper: DownloadHelper, mediaId: String, downloadMetadata: JSONObject): DownloadRequest {
            val downloadRequest = helper.getDownloadRequest(mediaId, downloadMetadata.toString().toByteArray())
            return if(drmEnabled) {
                downloadRequest.copyWithKeySetId(keySetId)
            } else {
                downloadRequest
            }
        }

        /**
         * Stores the license results before prepareDownload so the metadata and the built request
         * include them.
         */
        fun onLicenseReady(helper: DownloadHelper, keySetId: ByteArray?, annotationCode:String?, securityLevel: String?) {
            this.keySetId = keySetId
            this.annotationCode = annotationCode
            this.securityLevel = securityLevel
            try {
                prepareDownload(helper)
            } catch (e: JSONException) {
                VdoUtils.logWarning(TAG, Log.getStackTraceString(e))
            }
        }

        fun onLicenseError(error: LicenseError) {
            VdoUtils.logWarning(TAG, "Failed to fetch offline DRM license")
            notifyFailure(error.errorCode, error.httpStatusCode, error.message)
        }

        /**
         * errorTag is a JSON string holding the message when it is non-empty and the HTTP status
         * when it is positive, else null. Example: code 1005, HTTP -1 and message "Invalid spec:
         * JSONException" give {"message":"Invalid spec: JSONException"}. The failed status records
         * whether an offline copy of the same media id exists, and every listener receives it.
         */
        private fun notifyFailure(error_code: Int, http_response_code: Int, message: String?) {
            var errorTag: String? = null
            try {
                val info = JSONObject()
                if (!VdoUtils.isNullOrEmpty(message)) {
                    info.put("message", message)
                }
                if (http_response_code > 0) {
                    info.put("httpStatus", http_response_code)
                }
                if (info.length() > 0) {
                    errorTag = info.toString()
                }
                // extra info for http_response_code and message body
            } catch (e: JSONException) {
                VdoUtils.logWarning(TAG, Log.getStackTraceString(e))
            }

            val downloadOptions = request.downloadSelections.downloadOptions
            val downloadId = downloadOptions.mediaId
            val downloadStatus = DownloadStatus.createForFailed(downloadOptions.mediaInfo, null, error_code, errorTag,
                    System.currentTimeMillis(), -1, 0, 0, null, hasOfflineDownload(downloadId))

            for (listener in listeners) {
                listener.onFailed(downloadId, downloadStatus)
            }
            eventTracker.reportStatusEvent(context, downloadStatus, "downloadError", offlineLicense, request, getExoplayerFolder())
        }
    }

    companion object {
        private const val TAG = "DownloadTracker"
        private const val UPDATE_INTERVAL_MS = 1000
    }

    /**
     * Registers for manager callbacks, takes default track selector parameters from the context
     * and loads the index on a background thread, so early listings may miss entries.
     */
    init {
        manager.addListener(downloadListener)
        trackSelectorParameters = DownloadHelper.getDefaultTrackSelectorParameters(context)

        //start loading downloads
        AsyncTask
            .execute { loadDownloads() }
    }


}
