/*
 * Copies files from URLs to local paths on a background thread and tells a callback on the main
 * thread when one has arrived. All instances share one single-thread executor, so files are
 * fetched one at a time in submission order.
 */
package com.ralronia.aegis.core.download

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/** Fetches the files kept beside a download (poster, captions, scrub thumbnails) and says when one is in. */
internal class SidecarDownloader {

    interface SidecarCallback {
        fun onMediaUpdated(mediaId: String)
    }

    private var callback: SidecarCallback? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setCallback(callback: SidecarCallback?) {
        this.callback = callback
    }

    fun download(url: String?, path: String, mediaId: String) {
        // Null or empty URLs are skipped without any callback.
        if (url.isNullOrEmpty()) return
        executor.execute {
            try {
                val target = File(path)
                target.parentFile?.mkdirs()
                val conn = URL(url).openConnection() as HttpURLConnection
                try {
                    // Any existing file at the path is overwritten.
                    conn.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
                } finally {
                    conn.disconnect()
                }
                // The callback is read when the post runs, so a callback cleared in the meantime
                // gets no call. Failures never call it.
                handler.post { callback?.onMediaUpdated(mediaId) }
            } catch (e: Exception) {
                Log.w("SidecarDownloader", "$url: $e")
            }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
