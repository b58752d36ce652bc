/*
 * Preloads the start of a DASH stream into the media cache as a WorkManager job. doWork fetches
 * the manifest named by the "manifest_url" input, parses its tracks, picks one video and one audio
 * stream and stores them in shared companion state. It then calls startPreload, which returns
 * early if the cache already holds the first segment and otherwise launches a background
 * DashDownloader that cancels itself after one segment's worth of bytes.
 */
package com.ralronia.aegis.player.internal.cache

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.offline.DashDownloader
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralronia.aegis.core.cache.CacheConfig
import com.ralronia.aegis.core.cache.CacheManager
import com.ralronia.aegis.core.license.TrackList
import com.ralronia.aegis.core.license.TrackListParser
import com.ralronia.aegis.media.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

@UnstableApi
class VideoPreloadWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    private var preloadJob: Job? = null

    /**
     * Reports success once the download coroutine is launched, not when it finishes; an exception
     * from fetching or parsing the manifest yields failure.
     */
    override fun doWork(): Result {
        return try {
            val manifestURL = inputData.getString("manifest_url")
            val dashManifest = if (manifestURL != null) {
                loadManifest(manifestURL)
            } else {
                null
            }
            val trackList: TrackList = TrackListParser().parse(dashManifest)
            val n = trackList.tracks.size
            var defaultVideo: StreamKey? = null
            var defaultAudio: StreamKey? = null

            // pick the type 2 track whose bitrate is closest to 1000 kbps
            var dif = 1000;
            for (i in 0 until n) {

                val trackInfo = trackList.tracks[i]
                if (trackInfo.type == Track.TYPE_VIDEO) {

                    // Bitrate divided by 1024 is compared with 1000: a 1,228,800 bps track gives
                    // 1200, a difference of 200. The strict test keeps the first of equally close
                    // tracks, and a difference of exactly 1000 is never chosen.
                    var newVal = abs((trackInfo.bitrate / 1024) - 1000);
                    if ((newVal) < dif) {
                        dif = newVal;
                        defaultVideo = StreamKey(
                            0,
                            trackList.tracks[i].groupIndex,
                            trackList.tracks[i].streamIndex
                        )
                    }
                } else if (trackInfo.type == Track.TYPE_AUDIO) {
                    // Audio tracks are not ranked, so each one overwrites the last and the final
                    // audio track in the list is kept.
                    defaultAudio = StreamKey(
                        0,
                        trackList.tracks[i].groupIndex,
                        trackList.tracks[i].streamIndex
                    )
                }
            }

            // Stream keys are kept only when both a video and an audio track were found; otherwise
            // the MediaItem gets no stream selection.
            streamKeys = if (defaultVideo == null || defaultAudio == null) {
                ArrayList()
            } else {
                arrayListOf(defaultAudio, defaultVideo)
            }
            startPreload(manifestURL)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    /**
     * Blocking network fetch on the worker's background thread through a plain HTTP data source
     * with a fixed user agent.
     */
    private fun loadManifest(dashManifestUrl: String): DashManifest {
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory().setUserAgent("OpF")
        return DashUtil.loadManifest(
            dataSourceFactory.createDataSource(),
            Uri.parse(dashManifestUrl)
        )
    }

    /**
     * Process-wide state shared by every worker instance; doWork sets streamKeys before
     * startPreload's coroutine reads it.
     */
    companion object {

        private var cache: SimpleCache? = null // null if not initialized
        /**
         * Assigned from the SDK's CacheManager before each preload job runs.
         */
        private lateinit var mCacheDataSource: CacheDataSource.Factory
        private var streamKeys: ArrayList<StreamKey> = ArrayList()
        /**
         * segmentSize sets both how many leading bytes the cache check covers and where the
         * download stops.
         */
        private var settings: CacheConfig = CacheConfig()
    }

    @UnstableApi
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun startPreload(preloadContentUrl: String?) {
        try {
            // Checks the first segmentSize bytes keyed by the manifest URL; while cache is null
            // the comparison with true fails and the preload goes ahead.
            if (cache?.isCached(preloadContentUrl.toString(), 0, settings.segmentSize) == true) {
                return
            }

            mCacheDataSource = CacheManager.obtain(applicationContext).requireCacheDataSourceFactory()
            // GlobalScope binds the download to no lifecycle, so it keeps running after doWork
            // returns.
            preloadJob = GlobalScope.launch(Dispatchers.IO) {
                val mediaItem: MediaItem = MediaItem.Builder()
                    .setStreamKeys(streamKeys)
                    .setUri(preloadContentUrl)
                    .build()
                val downloader =
                    DashDownloader(mediaItem, mCacheDataSource)
                // stop once the first segment-sized chunk has been cached
                downloader.download { _, bytesDownloaded, _ ->
                    if (bytesDownloaded >= settings.segmentSize) {
                        downloader.cancel()
                    }
                }
            }
        } catch (exception: Exception) {
            Log.d("Crash", exception.toString())
        }
    }
}
