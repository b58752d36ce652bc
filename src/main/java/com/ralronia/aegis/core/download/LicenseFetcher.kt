/*
 * Gets an offline licence in one blocking call and reports the outcome to a listener. fetch loads
 * the DASH manifest with a fresh data source and takes the first period's DRM init format. It
 * hands that format, with a JSON header string, to an OfflineLicenseManager, which is released
 * whatever happens. Exceptions are turned into LicenseError codes, and toError reads the server's
 * answer from a wrapped LicenseRequestException.
 */
package com.ralronia.aegis.core.download

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.drm.DrmSession
import com.ralronia.aegis.core.license.KeySetInfo
import com.ralronia.aegis.core.license.LicenseError
import com.ralronia.aegis.core.license.OfflineLicenseManager
import com.ralronia.aegis.core.license.OfflineVideoInfo
import com.ralronia.aegis.core.playback.LicenseManager
import org.json.JSONObject
import java.io.IOException

/**
 * Fetches the offline Widevine licence of a download, on the calling thread: it reads the DASH
 * manifest for the DRM init data and asks the licence server through OfflineLicenseManager.
 */
internal class LicenseFetcher(
    private val context: Context?,
    private val info: OfflineVideoInfo,
    private val listener: LicenseFetcherListener
) {
    interface LicenseFetcherListener {
        fun onLicenseFetched(keySetInfo: KeySetInfo)
        fun onLicenseError(error: LicenseError)
    }

    fun fetch() {
        // Without a context nothing is fetched, and the listener gets code 1006 straight away.
        val ctx = context ?: return listener.onLicenseError(LicenseError(1006, -1, "no context"))
        var manager: OfflineLicenseManager? = null
        try {
            val dataSource = DownloadComponents.dataSourceFactory().createDataSource()
            val manifest = DashUtil.loadManifest(dataSource, Uri.parse(info.manifestUrl))
            // Only period 0 is read; a null format means that period carries no DRM init data.
            val format = DashUtil.loadFormatWithDrmInitData(dataSource, manifest.getPeriod(0))
                ?: return listener.onLicenseError(LicenseError(1007, -1, "no DRM data in the manifest"))
            // The video's token, playbackInfo and videoId are packed into one JSON string and
            // passed to the licence manager.
            val headers = JSONObject().put("token", info.token).put("playbackInfo", info.playbackInfo)
                .put("videoId", info.videoId).toString()
            manager = OfflineLicenseManager(ctx, DownloadComponents.dataSourceFactory(), info.licenseUrl,
                headers, null, false)
            val keySetId = manager.downloadLicense(format)
            // A missing annotation code or metadata is reported as an empty string, never null.
            listener.onLicenseFetched(KeySetInfo(keySetId, manager.annotationCode ?: "", manager.metaData ?: ""))
        } catch (e: DrmSession.DrmSessionException) {
            listener.onLicenseError(toError(e))
        } catch (e: HttpDataSource.InvalidResponseCodeException) {
            listener.onLicenseError(LicenseError(5132, e.responseCode, e.message))
        } catch (e: IOException) {
            listener.onLicenseError(LicenseError(5151, -1, e.message))
        } catch (e: Exception) {
            listener.onLicenseError(LicenseError(1005, -1, e.toString()))
        } finally {
            // This also runs after the early returns inside try. manager is still null if the
            // failure came before it was made.
            manager?.release()
        }
    }

    /** A refused licence gives the server's code (or 2005 for a 4xx, 5152 for a 5xx) and its status. */
    private fun toError(e: Exception): LicenseError {
        // Walks the cause chain, since the DRM exception can wrap the licence exception. An
        // errorCode of 0 with status 403 gives 2005, and status 302 gives 5150. A chain with no
        // LicenseRequestException gives 6150 with the outer message.
        var cause: Throwable? = e
        while (cause != null) {
            if (cause is LicenseManager.LicenseRequestException) {
                val code = when {
                    cause.errorCode > 0 -> cause.errorCode
                    cause.httpStatus in 400..499 -> 2005
                    cause.httpStatus in 500..599 -> 5152
                    else -> 5150
                }
                return LicenseError(code, cause.httpStatus, cause.errorMessage)
            }
            cause = cause.cause
        }
        return LicenseError(6150, -1, e.message)
    }
}
