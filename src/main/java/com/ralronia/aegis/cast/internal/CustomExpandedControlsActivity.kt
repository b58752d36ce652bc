/*
 * Builds the cast expanded-controller screen from a meta string stored in the current media item's
 * custom data. The parsed options decide which controls are bound to uiMediaController and which
 * are hidden. Chapter and speed buttons open OptionsSheetFragment sheets, and the choices return
 * through selectionListener, keyed by sheet type 2 or 1, to seek or to change the receiver's
 * playback rate. The caption search dialog runs CaptionSearcher on the first caption and reports
 * through CaptionSearchListener; tapping a cue seeks and closes the dialog. castSessionManager
 * exists only after the CastContext task started in onResume succeeds, which also fills the
 * connected-device label and is needed by the volume dialog.
 */
package com.ralronia.aegis.cast.internal

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.ralronia.aegis.R
import com.ralronia.aegis.cast.internal.volume.SeekBarCastAwareVolumizer
import com.ralronia.aegis.core.captions.CaptionSearcher
import com.ralronia.aegis.core.config.MetaParser
import com.ralronia.aegis.core.controls.OptionsSheetFragment
import com.ralronia.aegis.core.controls.SheetActionListener
import com.ralronia.aegis.core.controls.SubtitleResultAdapter
import com.ralronia.aegis.core.ui.ExpandedControlsBinding
import com.ralronia.aegis.core.utils.PlayerUtils
import com.ralronia.aegis.media.Caption
import com.ralronia.aegis.media.Chapter
import com.ralronia.aegis.media.PlayerOption
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue
import com.ralronia.aegis.ui.view.VdoPlayerUIFragment

/**
 * Expanded controls screen shown while media is being cast.
 */
class CustomExpandedControlsActivity : ExpandedControllerActivity() {
    /**
     * Parsed from the "meta" string in the current item's custom data; it stays null when parsing
     * throws or there is no remote media client.
     */
    private var mediaMeta: MetaParser? = null
    /**
     * Assigned in onCastContextReady from the shared CastContext and read only by
     * showVolumeDialog.
     */
    private lateinit var castSessionManager: SessionManager
    lateinit var binding: ExpandedControlsBinding

    private var playerOption: PlayerOption? = null
    /**
     * Assigned a fresh list in onCreate before parsing, so afterwards it is non-null, and it is
     * empty when the meta lists no captions.
     */
    var captions: ArrayList<Caption>? = null
        private set

    /**
     * Parallel lists filled by parsePlaybackSpeeds: the speed at index i is displayed with the
     * label at the same index.
     */
    private var playbackSpeeds: ArrayList<Float>? = null
    private var speedLabels: ArrayList<String>? = null
    /**
     * Index into playbackSpeeds of the selected speed. It is replaced in onCreate and after each
     * speed choice, and it is passed as a string to the speed sheet.
     */
    private var selectedSpeedIndex: Int? = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ExpandedControlsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when there is no remote media client; in that case meta, captions and options are
        // all absent.
        val rmc = uiMediaController.remoteMediaClient

        // Get meta.
        val mediaCustomData = rmc?.mediaInfo?.customData
        // If parsing throws, finish() is requested, but the rest of onCreate still runs with
        // mediaMeta null, so every option check below sees null.
        try {
            // Get media-meta from media custom data.
            mediaMeta = MetaParser(mediaCustomData?.getString("meta"))
        } catch (e: Exception) {
            finish()
        }

        // Define player option variable.
        playerOption = mediaMeta?.toPlayerOption(null)

        // Collect the captions listed in the media meta.
        val captionList = ArrayList<Caption>()
        captions = captionList
        mediaMeta?.parseCaptions(captionList)

        uiMediaController.bindTextViewToMetadataOfCurrentItem(
            binding.p,
            MediaMetadata.KEY_TITLE
        )

        uiMediaController.bindTextViewToMetadataOfCurrentItem(
            binding.o,
            MediaMetadata.KEY_SUBTITLE
        )
        val currentDisplay = getSystemService(WindowManager::class.java)
        val poster = getScreenSize(currentDisplay)
        uiMediaController.bindImageViewToImageOfCurrentItem(
            binding.i,
            ImageHints(4, poster.x, poster.y),
            R.drawable.logo_thumb
        )


        binding.g.setOnClickListener {
            onVolumeClick(it)
        }

        // Each check compares against false, so a missing config, options object or flag leaves
        // the control visible and bound; only an explicit false hides it.
        if (playerOption?.playerConfig?.options?.showProgressBar == false) {
            binding.l.visibility = View.INVISIBLE
        } else {
            // The second argument is the seek bar's update interval in milliseconds.
            uiMediaController.bindSeekBar(binding.l, 1000)
        }

        if (playerOption?.playerConfig?.options?.showTimeText == false) {
            binding.q.visibility = View.INVISIBLE
            binding.n.visibility = View.INVISIBLE
        } else {
            uiMediaController.bindTextViewToStreamPosition(binding.n, true)
            uiMediaController.bindTextViewToStreamDuration(binding.q)
        }

        if (playerOption?.playerConfig?.options?.showForward == false) {
            binding.f.visibility = View.INVISIBLE
        } else {
            // skipDuration is truncated to Int and passed unchanged as the skip step in
            // milliseconds. When it is null, the button stays visible but nothing is bound to it.
            playerOption?.playerConfig?.options?.skipDuration?.toInt()
                ?.let { uiMediaController.bindViewToForward(binding.f, it.toLong()) }

        }

        if (playerOption?.playerConfig?.options?.showBackward == false) {
            binding.b.visibility = View.INVISIBLE
        } else {
            playerOption?.playerConfig?.options?.skipDuration?.toInt()
                ?.let { uiMediaController.bindViewToRewind(binding.b, it.toLong()) }
        }

        if (playerOption?.playerConfig?.options?.showPlayPauseBtn == false) {
            binding.h.visibility = View.INVISIBLE
        } else {
            val startPlay = ResourcesCompat.getDrawable(resources, R.drawable.ic_play, null)
            val play = ResourcesCompat.getDrawable(resources, R.drawable.ic_pause, null)
            val pause = ResourcesCompat.getDrawable(resources, R.drawable.ic_pause, null)

            uiMediaController.bindImageViewToPlayPauseToggle(
                binding.h, startPlay!!, play!!, pause!!, null, false
            )
        }

        // Chapters are hidden when disabled, or when the list exists but is empty. A null list
        // keeps the button, and onChaptersClick then creates no sheet.
        if (playerOption?.playerConfig?.options?.showChapters == false || (playerOption?.chapters != null && playerOption?.chapters!!.isEmpty())) {
            binding.e.visibility = View.GONE
        } else
            binding.e.setOnClickListener {
                onChaptersClick(it)
            }

        // The search and closed-caption buttons share this condition. Hiding search on an empty
        // list means the later captions?.get(0) only runs when at least one caption exists.
        if (playerOption?.playerConfig?.options?.enableCaptionSearch == false || captions?.isEmpty() == true) {
            binding.c.visibility = View.GONE
        } else
            binding.c.setOnClickListener {
                onCaptionSearchClick(it)
            }

        if (playerOption?.playerConfig?.options?.enableCaptionSearch == false || captions?.isEmpty() == true) {
            binding.d.visibility = View.GONE
        } else
            uiMediaController.bindViewToClosedCaption(binding.d)

        if (playerOption?.playerConfig?.options?.showSpeedControl == false) {
            binding.r.visibility = View.GONE
        } else
            binding.r.setOnClickListener {
                onPlaybackSpeedClick(it)
            }

        // With no speed options, playbackSpeeds stays null, selectedSpeedIndex becomes null, and
        // the speed sheet is never created.
        playbackSpeeds =
            parsePlaybackSpeeds(playerOption?.playerConfig?.options?.playbackSpeedOptions)

        // The starting index is whatever PlayerUtils.closestIndex returns for 1f, matching the 1.0
        // rate sent to the receiver on the next line.
        selectedSpeedIndex =
            playbackSpeeds?.toFloatArray()?.let { PlayerUtils.closestIndex(it, 1f) }

        uiMediaController?.remoteMediaClient?.setPlaybackRate(1.0)
    }

    /**
     * Build the playback speed list and its display labels; whole speeds are shown without
     * a decimal part.
     */

    private fun parsePlaybackSpeeds(playbackSpeedOptions: ArrayList<Double>?): ArrayList<Float>? {
        // Null or empty input returns the current field value and leaves both lists as they were,
        // which is null on the call from onCreate.
        if (playbackSpeedOptions == null || playbackSpeedOptions.isEmpty()) {
            return playbackSpeeds
        }

        playbackSpeeds = ArrayList<Float>()
        speedLabels = ArrayList<String>()

        for (speed in playbackSpeedOptions) {
            playbackSpeeds?.add(speed.toFloat())
            // Only the first decimal digit decides the label: 1.5 gives 15 % 10 = 5 and the label
            // "1.5x", while 2.0 gives 20 % 10 = 0 and the label "2x".
            val decimalPart = (speed * 10).toInt() % 10

            speedLabels?.add(
                if (decimalPart != 0) String.format(
                    "%sx",
                    speed.toFloat()
                ) else String.format("%sx", speed.toInt())
            )
        }

        return playbackSpeeds
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Attaches the cast route button to the media_route_menu_item entry; returning true lets
        // the menu show.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        return true
    }

    /**
     * This listener is used to invoke suitable method based on recent selection made by user in
     * overflow menu.
     */
    private val selectionListener = object : SheetActionListener {
        // sheetType matches the first argument given to OptionsSheetFragment.FACTORY.newInstance:
        // 2 from onChaptersClick and 1 from onPlaybackSpeedClick. Exceptions in either branch are
        // swallowed, so a failed seek or rate change leaves the screen unchanged.
        override fun onItemSelected(value: Any?, position: Int, sheetType: Int?) {
            if (uiMediaController?.remoteMediaClient == null) {
                return
            }
            if (sheetType == 2) {
                if (value is Chapter) {
                    try {
                        // Chapter start time is treated as seconds and truncated before the
                        // conversion: 12.7 becomes 12, then 12000 ms.
                        val options = MediaSeekOptions.Builder()
                            .setPosition(value.startTime.toInt() * 1000L)
                            .build()
                        val rmc = uiMediaController.remoteMediaClient
                        rmc?.seek(options)
                    } catch (e: Exception) {
                    }
                }
            }
            if (sheetType == 1) {
                if (value is Float) {
                    try {
                        // The label comes from the index nearest the chosen value, while the rate
                        // sent to the receiver comes from the row position reported by the sheet.
                        selectedSpeedIndex =
                            playbackSpeeds?.toFloatArray()
                                ?.let { PlayerUtils.closestIndex(it, value) }
                        binding.r.text =
                            speedLabels?.get(selectedSpeedIndex!!) + ""

                        playbackSpeeds?.get(position)?.let {
                            uiMediaController.remoteMediaClient?.setPlaybackRate(it.toDouble())
                        }
                    } catch (e: Exception) {
                    }
                }
            }


        }
    }


    /**
     * This runs on every resume, so castSessionManager and the device label are refreshed each
     * time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Commands handed to this executor are ignored.
        CastContext
            .getSharedInstance(this, { cmd -> CustomExpandedControlsActivity.execute(cmd) })
            .addOnSuccessListener(this::onCastContextReady)
    }

    /**
     * Handle on click of chapter button.
     */
    private fun onChaptersClick(view: View?) {
        // Chapters are copied into a new ArrayList for the sheet; with null chapters, no sheet is
        // created or shown.
        val fragment = playerOption?.chapters?.let {
            OptionsSheetFragment.FACTORY.newInstance(
                2, "", ArrayList(it)
            )
        }
        fragment?.setActionCallback(selectionListener)
        fragment?.show(supportFragmentManager, VdoPlayerUIFragment::class.java.name)
    }

    /**
     * Handle on click of playback speed.
     */
    private fun onPlaybackSpeedClick(view: View?) {
        // The current index goes to the sheet as its second argument, in string form; with null
        // playbackSpeeds, nothing opens.
        val fragment = playbackSpeeds?.let {
            OptionsSheetFragment.FACTORY.newInstance(
                1, selectedSpeedIndex.toString(), ArrayList(it)
            )
        }
        fragment?.setActionCallback(selectionListener)
        fragment?.show(supportFragmentManager, VdoPlayerUIFragment::class.java.name)

    }

    /**
     * Handle on click of caption search button.
     */
    private fun onCaptionSearchClick(view: View) {
        showCaptionSearchDialog()
    }

    /**
     * Handle on click of volume button.
     */
    private fun onVolumeClick(view: View) {
        showVolumeDialog()
    }

    /**
     * Show Volume Control Dialog.
     */
    private fun showVolumeDialog() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this@CustomExpandedControlsActivity)
        val view: View = layoutInflater.inflate(R.layout.vdo_cast_volume, null)


        // The layout must contain seek_bar_volume, or the !! throws.
        val seekBar = view.findViewById<SeekBar>(R.id.seek_bar_volume)!!

        builder.setView(view)

        // castSessionManager is lateinit and is only assigned in onCastContextReady. The dialog
        // is not opened before that.
        if (!::castSessionManager.isInitialized) return
        // The volumizer receives the session manager and the seek bar, and is added as an observer
        // of this activity's lifecycle.
        val volumizer = SeekBarCastAwareVolumizer(this, castSessionManager, seekBar)
        lifecycle.addObserver(volumizer)


        builder.create()
        builder.setCancelable(true)
        builder.show()

    }

    /**
     * Fetch screen size.
     */
    private fun getScreenSize(wm: WindowManager?): Point {
        val point: Point
        // Android 11 and later read the window bounds from currentWindowMetrics, while older
        // versions read display metrics from defaultDisplay. Both paths use !! and throw when no
        // WindowManager is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 30
            val metrics = wm!!.currentWindowMetrics
            val insets = metrics.windowInsets
            val systemBars = insets.getInsets(WindowInsets.Type.navigationBars())
            val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(
                insets, window.decorView.rootView
            )

            val cutout = windowInsets.displayCutout
            if (cutout != null) {
                val cutoutAndBars: Insets = Insets.max(
                    systemBars, Insets.of(
                        cutout.safeInsetLeft,
                        cutout.safeInsetTop,
                        cutout.safeInsetRight,
                        cutout.safeInsetBottom
                    )
                )
            }
            // The result is the full width and height of the current window bounds.
            point = Point(
                wm.currentWindowMetrics.bounds.width(),
                wm.currentWindowMetrics.bounds.height()
            )
        } else {
            val metrics = DisplayMetrics()
            wm!!.defaultDisplay.getMetrics(metrics)
            point = Point()
            point.x = metrics.widthPixels
            point.y = metrics.heightPixels
        }
        return point
    }


    /**
     * Show Caption Search Dialog.
     */
    private fun showCaptionSearchDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@CustomExpandedControlsActivity)
        val view: View = this.layoutInflater.inflate(R.layout.vdo_caption_search_dialog_view, null, false)

        val searchView: SearchView = view.findViewById(R.id.et_search)!!
        val results: RecyclerView = view.findViewById(R.id.rv_search_result)!!
        val tvErrorMsg: AppCompatTextView = view.findViewById(R.id.tv_error_msg)!!
        builder.setView(view)
        val dialog: AlertDialog = builder.create()
        // Keeps the soft keyboard shown when the dialog opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)


        // Tapping a result calls seekToCue, which seeks the receiver and dismisses this dialog.
        val adapter =
            SubtitleResultAdapter(this) { cue: SubtitleCue? -> this.seekToCue(dialog, cue) }
        results.adapter = adapter
        results.layoutManager = LinearLayoutManager(this@CustomExpandedControlsActivity,
            LinearLayoutManager.VERTICAL, false)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling; searching happens on
            // each text change instead.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each non-empty change starts a new search over the first caption only, and the
                // result or error arrives through a new CaptionSearchListener. Clearing the text
                // empties the list and hides the error message.
                if (newText.isNotEmpty()) {
                    val searcher = CaptionSearcher()
                    searcher.search(
                        captions?.get(0), newText,
                        CaptionSearchListener(tvErrorMsg, adapter, this@CustomExpandedControlsActivity)
                    )
                } else {
                    adapter.clear()
                    tvErrorMsg.visibility = View.GONE
                }
                return true
            }

        })
        // Layout direction is applied to the dialog window and the search view once the dialog is
        // shown.
        dialog.setOnShowListener { dialogInterface: DialogInterface -> this.onDialogShown(dialog, searchView, dialogInterface) }
        dialog.show()

    }

    /**
     * Seek to the start of the selected cue and close the dialog.
     */
    private fun seekToCue(dialog: AlertDialog, cue: SubtitleCue?) {
        // A null cue is ignored and the dialog stays open.
        if (cue == null) {
            return
        }
        // cue.startTime is used as the position unchanged, unlike chapter seeks, which multiply by
        // 1000.
        val options = MediaSeekOptions.Builder()
            .setPosition(cue.startTime)
            .build()
        // The !! throws if the remote media client is gone when a result is tapped.
        uiMediaController.remoteMediaClient!!.seek(options)
        dialog.dismiss()
    }

    /**
     * On Dialog view shown.
     */
    private fun onDialogShown(dialog: AlertDialog, searchView: SearchView, di: DialogInterface) {
        val decorView = dialog.window!!.decorView
        decorView.layoutDirection = android.R.attr.layoutDirection

        searchView.layoutDirection = android.R.attr.layoutDirection
    }

    /**
     * Handle what happened when Cast Context is read.
     */
    private fun onCastContextReady(castContext: CastContext) {
        castSessionManager = castContext.sessionManager
        updateConnectedDevice(castContext.sessionManager?.currentCastSession)
    }

    /**
     * Show connected device.
     */
    private fun updateConnectedDevice(castSession: CastSession?) {

        // The label reads connect_with followed by the device's friendly name. With no session, no
        // device or an empty name, it is cleared.
        if (castSession != null && castSession.castDevice != null) {
            val device = castSession.castDevice
            if (!TextUtils.isEmpty(device?.friendlyName)) {
                binding.m.text =
                    "${getString(R.string.connect_with)}${castSession.castDevice?.friendlyName}"
                uiMediaController.onPreloadStatusUpdated()
                return
            }
        }
        binding.m.text = ""
    }

    companion object {
        /**
         * This is the executor passed to CastContext.getSharedInstance in onResume.
         */
        private fun execute(command: Runnable?) {

        }

    }
}
