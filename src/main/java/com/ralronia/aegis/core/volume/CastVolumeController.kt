/*
 * Maps the Cast session's volume, a fraction from 0 to 1, onto 20 integer steps for the listener.
 * It has no observer, so the listener hears only on startObserving and after each setVolume.
 */
package com.ralronia.aegis.core.volume

import com.google.android.gms.cast.framework.CastSession

/** The Cast receiver's volume, shown as 0 to 20 steps. */
class CastVolumeController(private val session: CastSession, private val listener: VolumeController.VolumeListener) :
    VolumeController {

    override fun setVolume(volume: Int) {
        // For example, 15 becomes 0.75, and 25 is clamped to 20, which is 1.0.
        session.volume = volume.coerceIn(0, MAX_STEPS) / MAX_STEPS.toDouble()
        report()
    }

    override fun startObserving() = report()

    override fun stopObserving() {}

    /**
     * Truncates: a session volume of 0.74 reports as 14, not 15.
     */
    private fun report() = listener.onVolumeChanged((session.volume * MAX_STEPS).toInt(), MAX_STEPS)

    companion object {
        private const val MAX_STEPS = 20
    }
}
