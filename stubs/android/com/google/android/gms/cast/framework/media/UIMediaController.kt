// Stand-in for the Cast framework's UIMediaController and ImageHints (com.google.android.gms.cast.framework.media),
// which no registry here serves: it ties views to the media of the current Cast session. There is never a
// session on this host, so the bound views keep what they show and the remote client stays null.
package com.google.android.gms.cast.framework.media

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.gms.cast.framework.CastContext

class ImageHints(val type: Int, val widthInPixels: Int, val heightInPixels: Int)

class UIMediaController(private val activity: Activity) : RemoteMediaClient.Callback() {

    private val boundViews = ArrayList<View>()

    /** The media client of the current Cast session, or null with none. */
    val remoteMediaClient: RemoteMediaClient?
        get() = CastContext.getSharedInstance()?.sessionManager?.currentCastSession?.remoteMediaClient

    private fun bind(view: View) {
        boundViews.add(view)
        view.isEnabled = remoteMediaClient != null
    }

    fun bindTextViewToMetadataOfCurrentItem(view: TextView, key: String) {
        bind(view)
        remoteMediaClient?.mediaInfo?.metadata?.getString(key)?.let { view.text = it }
    }

    fun bindImageViewToImageOfCurrentItem(view: ImageView, hints: ImageHints, placeholderResId: Int) {
        bind(view)
        // Always shows the placeholder; the Cast framework loads the current item's image.
        view.setImageResource(placeholderResId)
    }

    fun bindImageViewToPlayPauseToggle(view: ImageView, playDrawable: Drawable, pauseDrawable: Drawable,
                                       stopDrawable: Drawable?, loadingView: View?, hideWhenLoading: Boolean) {
        bind(view)
        view.setImageDrawable(if (remoteMediaClient?.isPaused == false) pauseDrawable else playDrawable)
        view.setOnClickListener {
            val client = remoteMediaClient ?: return@setOnClickListener
            if (client.isPaused) client.play() else client.pause()
            view.setImageDrawable(if (client.isPaused) playDrawable else pauseDrawable)
        }
    }

    /**
     * These views are only enabled or disabled here; the Cast framework keeps them updated from
     * the session.
     */
    fun bindSeekBar(seekBar: SeekBar, updateIntervalMs: Long) = bind(seekBar)

    fun bindTextViewToStreamPosition(view: TextView, showHours: Boolean) = bind(view)

    fun bindTextViewToStreamDuration(view: TextView) = bind(view)

    fun bindViewToClosedCaption(view: View) = bind(view)

    fun bindViewToForward(view: View, skipMs: Long) {
        bind(view)
        view.setOnClickListener { seekBy(skipMs) }
    }

    fun bindViewToRewind(view: View, skipMs: Long) {
        bind(view)
        view.setOnClickListener { seekBy(-skipMs) }
    }

    private fun seekBy(ms: Long) {
        val client = remoteMediaClient ?: return
        client.seek(com.google.android.gms.cast.MediaSeekOptions.Builder()
            .setPosition(maxOf(0L, client.approximateStreamPosition + ms)).build())
    }

    fun dispose() = boundViews.clear()
}
