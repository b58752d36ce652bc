/*
 * Wraps AppCompatSeekBar so that its one platform change listener, installed at construction,
 * forwards every event to an optional SeekListener set through setSeekBarChangeListener. Raw touch
 * handling adds a cancel event. setChapters turns chapter start times into fractions of the bar's
 * length, and onDraw paints a small white tick at each fraction over the normal bar.
 */
package com.ralronia.aegis.ui.view.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.ralronia.aegis.media.Chapter

/** The player's seek bar: reports drags to one listener and marks where chapters start. */
class CustomAppCompatSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    /**
     * Every callback passes this bar rather than the platform SeekBar, and the start and stop
     * callbacks receive the bar's current progress.
     */
    interface SeekListener {
        fun onProgressChanged(seekBar: CustomAppCompatSeekbar, progress: Int, fromUser: Boolean)
        fun onStopTrackingTouch(seekBar: CustomAppCompatSeekbar, progress: Int)
        fun onSeekCancelled()
        fun onSeekStart(seekBar: CustomAppCompatSeekbar, progress: Int)
    }

    private var listener: SeekListener? = null
    /**
     * Chapter starts as fractions of the track, always strictly between 0 and 1 once setChapters
     * has filtered them.
     */
    private var chapterFractions: List<Float> = emptyList()
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    init {
        // This takes the platform listener slot. A later outside call to
        // setOnSeekBarChangeListener would replace this forwarder and silence SeekListener.
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onProgressChanged(this@CustomAppCompatSeekbar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Here progress resolves to the bar's own progress property, because the anonymous
                // listener has no property of that name.
                listener?.onSeekStart(this@CustomAppCompatSeekbar, progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onStopTrackingTouch(this@CustomAppCompatSeekbar, progress)
            }
        })
    }

    fun setSeekBarChangeListener(listener: SeekListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The cancel is reported before super handles the event, and it is not reported in place
        // of the normal stop callback.
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) listener?.onSeekCancelled()
        return super.onTouchEvent(event)
    }

    /** Marks the chapters' starts (seconds) on a bar of [durationMs]; null or no duration clears them. */
    fun setChapters(chapters: ArrayList<Chapter>?, durationMs: Long) {
        // Each start time in seconds becomes seconds × 1000 / durationMs. For example, "30" on a
        // 120000 ms bar gives 0.25, a quarter of the way along. Start times that do not parse as
        // numbers are skipped.
        chapterFractions = if (chapters == null || durationMs <= 0) emptyList() else chapters.mapNotNull {
            it.startTime.toFloatOrNull()?.let { s -> s * 1000f / durationMs }
        }.filter { it > 0f && it < 1f }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (chapterFractions.isEmpty()) return
        val left = paddingLeft.toFloat()
        // The track width leaves out the padding, so a tick's x is paddingLeft plus width ×
        // fraction.
        val width = (this.width - paddingLeft - paddingRight).toFloat()
        val mid = height / 2f
        // half is 3 dp in pixels. At density 2 that is 6 px, giving a tick 4 px wide (half / 3 on
        // each side) and 12 px tall, centred vertically.
        val half = resources.displayMetrics.density * 3
        for (f in chapterFractions) {
            val x = left + width * f
            canvas.drawRect(x - half / 3, mid - half, x + half / 3, mid + half, markPaint)
        }
    }
}
