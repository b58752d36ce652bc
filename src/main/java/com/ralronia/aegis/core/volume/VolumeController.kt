/*
 * A common volume contract for the device and Cast controllers: listeners receive the current and
 * maximum volume in the same steps that setVolume takes.
 */
package com.ralronia.aegis.core.volume

/** Sets a volume and tells its listener when the volume changes while it observes. */
interface VolumeController {
    interface VolumeListener {
        fun onVolumeChanged(curVolume: Int, maxVolume: Int)
    }

    fun setVolume(volume: Int)
    fun startObserving()
    fun stopObserving()
}
