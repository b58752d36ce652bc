/*
 * Gathers stateless helpers for the video player: time and size formatting, lookups of settings
 * icons and titles, device and Cast checks, toolkit detection through reflection, and the about
 * and feedback dialogs. Feedback flows from the Submit button of showFeedbackDialog through
 * buildFeedbackJson into sendReportAsync. That method runs postPlaybackReport on a new
 * HandlerThread so the HTTP POST stays off the calling thread, and readResponse then reads the
 * reply for logging. playerInfoJson relies on detectToolkit, which tries React Native before
 * Flutter using loadToolkitInfo. The object keeps no mutable state of its own.
 */
package com.ralronia.aegis.core.utils

import com.ralronia.aegis.core.analytics.ApiUrls
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralronia.aegis.R
import com.ralronia.aegis.core.controls.ReportOptions
import com.ralronia.aegis.core.payload.ErrorReport
import com.ralronia.aegis.core.payload.FeedbackReport
import com.ralronia.aegis.core.payload.OtpRequest
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import kotlin.math.abs

object PlayerUtils {
    /**
     * Creates a background handler thread whose callback posts the report json
     *
     * @param jsonPatch json generated as per the problem category
     */
    private fun sendReportAsync(jsonPatch: String) {
        // A new thread is started for every report, and the Handler callback below runs on that
        // thread's looper.
        val mHandlerThread = HandlerThread("DefaultRH:NetworkThread")
        mHandlerThread.start()
        val mHandler = Handler(
            mHandlerThread.looper
        ) {
            postPlaybackReport(
                jsonPatch
            )
        }
        // The message's what value is ignored; the message exists only to trigger the callback.
        mHandler.sendEmptyMessage(0)
    }

    /**
     * Returns true in every case, which tells the Handler the message was consumed; success or
     * failure shows up only in the log.
     */
    private fun postPlaybackReport(jsonPatch: String): Boolean {
        var conn: HttpURLConnection? =
            null
        val reportUrl =
            ApiUrls.host("www.videovendor.example") + "/api/playback/report"
        // An IOException from opening, writing or reading the connection is only logged.
        try {
            conn = URL(reportUrl).openConnection() as HttpURLConnection
            conn.doOutput = true
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json")
            // The body is written before the response is read; requesting the output stream opens
            // the connection.
            OutputStreamWriter(
                conn.outputStream
            ).also { osw ->
                osw.write(jsonPatch)
                osw.flush()
                osw?.close()
            }
            conn.connect()
            val responseCode = conn.responseCode
            val responseText = conn.responseMessage
            // readResponse chooses between the input stream and the error stream based on the
            // status code.
            Log.e("Utils","Response "+ readResponse(conn))
        }catch (e : IOException) {
            Log.e("Utils","Response "+e)
        }

        return true
    }

    /**
     * Example: 3,725,000 ms is 3725 s, which gives 1 hour, 125 s left, 2 minutes and 5 seconds, so
     * "01:02:05". The hours part is dropped when it is zero, so 65,000 ms gives "01:05", and zero
     * minutes print as "00:".
     */
    fun formatTimeMillis(timeInMilliSeconds: Int): String {
        val timeInSeconds = timeInMilliSeconds / 1000
        val hours = timeInSeconds / (60 * 60)
        val tempMint = timeInSeconds - hours * 60 * 60
        val minutes = tempMint / 60
        val seconds = tempMint - minutes * 60
        return ((if (hours > 0) {
            if (hours < 10) "0${hours}:" else "${hours}:"
        } else {
            ""
        })
                + when {
            minutes > 0 -> {
                if (minutes < 10) "0$minutes:" else "$minutes:"
            }
            else -> "00:"
        } + if (seconds < 10) "0$seconds" else seconds)
    }

    // Function to format seconds to mm:ss string
    fun formatSeconds(startTime: String?): String {
        // The value called hours is really whole minutes modulo 60, so "125" gives "02:05" and
        // "3725" also gives "02:05". A null or non-numeric input throws inside the try and yields
        // "00:00".
        return try {
            val totalSec = startTime?.toInt()
            val hours = totalSec?.div(60)!!.rem(60)
            val minutes = totalSec.rem(60)
            String.format("%02d:%02d", hours, minutes)
        }catch (e: Exception){
            "00:00"
        }
    }

    // Function to get icon for player settings based on their name
    fun iconForSetting(settingName: String): Int {
        // Each check asks whether the fixed key contains the argument, so partial names also
        // match, and the first branch that matches wins. For example, "caption" hits "captions"
        // before "captionSearch", and an empty name gets the captions icon. A name that matches
        // nothing returns 0.
        var iconRes = 0

        if ("captions".contains(settingName))
            iconRes = R.drawable.ic_outline_closed_caption_off_24
        else if ("aboutPlayer".contains(settingName))
            iconRes = R.drawable.ic_about
        else if ("speed".contains(settingName))
            iconRes = R.drawable.ic_video_speed
        else if ("quality".contains(settingName))
            iconRes = R.drawable.ic_outline_high_quality_24
        else if ("chapters".contains(settingName))
            iconRes = R.drawable.ic_chapters
        else if ("clearOfflineVideos".contains(settingName))
            iconRes = R.drawable.ic_outline_delete_forever_24
        else if ("feedback".contains(settingName))
            iconRes = R.drawable.ic_feedabck
        else if ("captionSearch".contains(settingName))
            iconRes = R.drawable.ic_baseline_manage_search_24
        else if ("saveOffline".contains(settingName))
            iconRes = R.drawable.ic_outline_save_offline_24
        else
            iconRes = 0
        return iconRes
    }

    // Function to get title for player settings based on their name
    fun titleForSetting(settingName: String): Int {
        // Uses the same substring-and-order matching as iconForSetting, and falls back to
        // vdo_nothing when no key contains the name.
        var stringRes = R.string.vdo_nothing

        if ("captions".contains(settingName))
            stringRes = R.string.vdo_captions
        else if ("aboutPlayer".contains(settingName))
            stringRes = R.string.vdo_about_player
        else if ("speed".contains(settingName))
            stringRes = R.string.vdo_video_speed
        else if ("quality".contains(settingName))
            stringRes = R.string.vdo_video_quality
        else if ("chapters".contains(settingName))
            stringRes = R.string.vdo_chapters
        else if ("clearOfflineVideos".contains(settingName))
            stringRes = R.string.vdo_clear_offline_videos
        else if ("feedback".contains(settingName))
            stringRes = R.string.vdo_feedback
        else if ("captionSearch".contains(settingName))
            stringRes = R.string.vdo_caption_search
        else if ("saveOffline".contains(settingName))
            stringRes = R.string.vdo_save_offline
        return stringRes
    }

    // This is a common check to disable features on TV type devices
    private fun isNotTelevision(mContext: Context): Boolean {
        val uiModeManager = mContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION
    }

    // Checks whether this app's process is currently in the foreground
    fun isAppInForeground(): Boolean {
        // getMyMemoryState fills the passed object with the state of the calling process.
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    @SuppressLint("RestrictedApi")
    // Shows the about player bottom sheet dialog
    fun showAboutDialog(context: Context) : Dialog {
        val dialog = BottomSheetDialog(context, R.style.NoBackgroundDialogTheme)
        dialog.setContentView(R.layout.vdo_about_player_dialog_view)
        val mClose = dialog.findViewById<ImageView>(R.id.iv_close)
        val mAppVersion = dialog.findViewById<AppCompatTextView>(R.id.tvVersion)

        mClose?.setOnClickListener { dialog.dismiss() }

        mAppVersion?.text = "1.26.2"

        // Forces the sheet into its expanded state as it appears, instead of leaving it at the
        // collapsed peek height.
        dialog.setOnShowListener {
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog.show()
        return dialog
    }

    // Checks whether the Flutter player's BuildConfig class is present
    fun isFlutterPlayer() : Boolean? {
        // The result is only ever true or false; any failure to load the class counts as not
        // Flutter.
        return try {
            Class.forName("com.ralronia.flutter.vdoplayer.BuildConfig")
            true
        }catch (e : Exception) {
            false
        }
    }

    // Builds player info json for the detected React Native or Flutter toolkit, if any
    fun playerInfoJson(): JSONObject? {
        val toolkitInfo = detectToolkit()
        // run on a null toolkit result returns null, so callers get null when neither toolkit's
        // BuildConfig can be read.
        return toolkitInfo?.run {
            JSONObject()
                .put("name", toolkit.platformName)
                .put("version", versionName)
                .put("versionCode", versionCode)
        }
    }

    // Finds index of the value in refArray closest to comp
    @SuppressLint("RestrictedApi")
    @JvmStatic
    fun closestIndex(refArray: FloatArray, comp: Float): Int {
        // refArray must have at least one element, or this index throws. Ties keep the earlier
        // index because the comparison is strict. Example: for [0.5, 1.0, 1.5] and 1.25 the
        // differences are 0.75, 0.25 and 0.25, so the result is 1.
        var idx = 0
        var diff = abs(refArray[0] - comp)
        for (i in 1 until refArray.size) {
            val tempDiff = abs(refArray[i] - comp)
            if (tempDiff < diff) {
                idx = i
                diff = tempDiff
            }
        }
        return idx
    }

    // Opens a dialog to write feedback about the player
    @SuppressLint("ClickableViewAccessibility")
    fun showFeedbackDialog(context: Context, mOtp: String, mPlaybackInfo: String) : Dialog {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val feedbackParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        feedbackParams.setMargins(50, 0, 50, 0)

        val reasonsParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            400
        )
        reasonsParams.setMargins(50, 0, 50, 0)
        val reasons = NumberPicker(context)
        reasons.layoutParams = reasonsParams
        val reasonStrings = ReportOptions.reasonStrings
        // Picker values 0 to size - 1 map directly to indexes in reasonStrings, and
        // displayedValues must have exactly that many entries.
        reasons.maxValue = reasonStrings.size - 1
        reasons.minValue = 0
        val displayedValues = reasonStrings.map { context.getString(it) }.toTypedArray()
        reasons.displayedValues = displayedValues
        reasons.wrapSelectorWheel = true

        // Starts at 0 to match the picker's initial value, because the listener fires only when
        // the selection changes.
        var position = 0
        reasons.setOnValueChangedListener { _, _, newVal -> position = newVal }

        val etFeedback = EditText(context)
        etFeedback.layoutParams = feedbackParams
        etFeedback.setBackgroundResource(R.drawable.input_box_bg)
        etFeedback.setTextSize(16F)
        etFeedback.hint = context.resources.getString(R.string.vdo_enter_your_feedback)
        etFeedback.maxLines = 2

        layout.addView(reasons)
        layout.addView(etFeedback)

        val dialog: Dialog = AlertDialog.Builder(context)
            .setPositiveButton(R.string.vdo_submit) { dialog: DialogInterface, which: Int ->
                sendReportAsync(
                    buildFeedbackJson(
                        context.getString(
                            ReportOptions.reasonStrings[position]
                        ),
                        etFeedback.text.toString(), mOtp, mPlaybackInfo
                    )
                )
                // This dialog is the lambda's DialogInterface parameter, which shadows the outer
                // dialog value.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.vdo_discard) { dialog: DialogInterface, which: Int ->
                dismissOnClick( dialog, which)
            }
            .setView(layout)
            .setTitle(R.string.vdo_feedback_about_player)
            .setIcon(R.drawable.logo_thumb).show()
        return dialog
    }

    private fun dismissOnClick(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialog.dismiss()
    }

    private fun buildFeedbackJson(cause: String, feedback: String, mToken: String, mPlaybackInfo: String): String {
        // mPlaybackInfo goes both into the report and into the OtpRequest; the toString() of the
        // result becomes the request body.
        return FeedbackReport(
            mPlaybackInfo,
            OtpRequest(
                mToken,
                mPlaybackInfo
            ), ErrorReport(cause, feedback)).toString()
    }

    private fun readResponse(con: HttpURLConnection): String {
        val sb = StringBuilder()
        val stream: InputStream

        // Any 2xx status reads the normal stream; every other status reads the error stream. Lines
        // are joined without separators.
        stream = if (con.responseCode.toString().startsWith("2")) {
            BufferedInputStream(con.inputStream)
        } else {
            BufferedInputStream(con.errorStream)
        }
        val bufferedReader = BufferedReader(InputStreamReader(stream))
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            sb.append(line)
        }

        stream.close()
        return sb.toString()
    }

    fun formatDataSize(bitsPerSec: Int, length: Long): String {
        // Integer division drops the sub-unit remainder of length first, so a length under 1000
        // gives size 0 and the result "-". Example: 2,000,000 × 600 / 8 is 150,000,000 bytes,
        // about 143.05 MB, printed as "143 MB".
        val size: Long = bitsPerSec * (length / 1000) / 8

        if (size == 0L) {
            return "-"
        }

        val megabyte = size / 1048576.0f
        return when {
            // Any nonzero size under one megabyte is shown as "1 MB", not rounded down to zero.
            megabyte < 1 -> {
                String.format("%1\$d MB", 1)
            }
            megabyte < 1000 -> {
                String.format("%1\$.0f MB", megabyte)
            }
            else -> {
                DecimalFormat("#.#").apply {
                    roundingMode = RoundingMode.CEILING
                }
                // Example: 2000 MB divided by 1024 is about 1.953, which prints as "2.0 GB".
                val gigabyte = megabyte / 1024.0
                String.format("%1\$.1f GB", gigabyte)
            }
        }
    }

    // Common criteria to enable Cast feature
    fun isCastReady(context: Context): Boolean {
        // Cast needs a non-TV device and Google Play services reporting SUCCESS; the shared
        // CastContext must also be obtainable.
        var isCastReady = isNotTelevision(context) && GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        try {
            CastContext.getSharedInstance(context)
            return isCastReady
        } catch (e: Exception) {
            // getSharedInstance throws when Cast cannot be initialised, and that case turns into
            // false even if the other checks passed.
            return false
        }
    }

    // Checks whether a method with the given name appears in the recent call stack
    fun isCalledFrom(methodName: String): Boolean {
        val stElements = Thread.currentThread().stackTrace

        // Limiting the loop to a maximum of 15 iterations
        val maxIterations = 15
        // At most 15 frames are examined, and the loop skips index 0. The match is a substring
        // check, so partial method names also count.
        val loopEnd = stElements.size.coerceAtMost(maxIterations)

        for (i in 1 until loopEnd) {
            val s = stElements[i].methodName
            if (s.contains(methodName))
                return true
        }

        return false
    }

    /*Aegis toolkit detection */
    private class PlayerToolkitInfo(
        val toolkit: Toolkit,
        val versionName: String,
        val versionCode: Int
    ) {
        /**
         * Pairs each toolkit's reported platform name with the BuildConfig class that reflection
         * looks for.
         */
        enum class Toolkit(
            val platformName: String,
            val buildConfigClassName: String
        ) {
            REACT_NATIVE("react-native", "com.ralronia.rnbridge.BuildConfig"),
            FLUTTER("flutter", "com.ralronia.flutter.vdoplayer.BuildConfig"),
        }
    }

    /**
     * Any exception while reading React Native info, whether a missing class, a missing field or a
     * failed cast, falls through to Flutter; if Flutter also fails, the result is null.
     */
    private fun detectToolkit(): PlayerToolkitInfo? {
        return try {
            loadToolkitInfo(PlayerToolkitInfo.Toolkit.REACT_NATIVE)
        } catch (e: Exception) {
            try {
                loadToolkitInfo(PlayerToolkitInfo.Toolkit.FLUTTER)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun loadToolkitInfo(toolkit: PlayerToolkitInfo.Toolkit): PlayerToolkitInfo {
        // Reads the two public static fields by passing null as the receiver; a field of the wrong
        // type fails the cast and the exception reaches detectToolkit.
        val buildConfig = Class.forName(toolkit.buildConfigClassName)
        val versionNameField = buildConfig.getField("VDO_VERSION_NAME")
        val versionCodeField = buildConfig.getField("VDO_VERSION_CODE")
        return PlayerToolkitInfo(
            toolkit,
            versionNameField[null] as String,
            versionCodeField[null] as Int
        )
    }
}
