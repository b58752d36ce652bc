/*
 * Player listener that prints the stack trace of each playback error it receives.
 */
package com.ralronia.aegis.core.controls

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class PlayerErrorLogger : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        error.printStackTrace()
    }
}
