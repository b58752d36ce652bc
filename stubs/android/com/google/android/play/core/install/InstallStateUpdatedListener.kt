// Stand-in for Google Play's in-app update install state (com.google.android.play.core.install). The update
// stand-in never downloads anything, so no state is ever reported to a listener.
package com.google.android.play.core.install

class InstallState(
    private val status: Int,
    private val downloaded: Long,
    private val total: Long
) {
    fun installStatus(): Int = status

    fun bytesDownloaded(): Long = downloaded

    fun totalBytesToDownload(): Long = total
}

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
