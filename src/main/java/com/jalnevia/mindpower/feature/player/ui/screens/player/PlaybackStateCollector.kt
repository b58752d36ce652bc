/*
 * Mirrors playback state into the UI. isPlay is true while buffering or playing. For a nonzero
 * position, the collector also writes a 0–1 progress ratio and m:ss labels for the position and
 * the duration, taking the duration from the current now-playing metadata.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.util.Log
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PlaybackStateCollector(private val viewModel: PlayerViewModel): FlowCollector<PlaybackStateCompat> {

    override suspend fun emit(value: PlaybackStateCompat) {
        viewModel._uiState.update { it.copy(isPlay = value.state == STATE_BUFFERING || value.state == STATE_PLAYING) }
        try {

            // The metadata duration is multiplied by 1000 to match the millisecond position, so
            // 120 becomes 120000.
            val duration =
                viewModel.mediaConnection.nowPlaying.value.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) * 1000
            // At position zero the time labels and the ratio keep their previous values.
            if (value.position != 0L) {
                val position = BigDecimal.valueOf(value.position)
                val dur = BigDecimal.valueOf(duration)
                // The ratio is kept to four decimals with HALF_UP rounding: 30000 over 120000
                // gives 0.2500. A zero duration makes divide throw, and the catch below logs it.
                val ratio: BigDecimal = position.divide(dur, 4, RoundingMode.HALF_UP)
                // Minutes are not capped at 60, and seconds under 10 get a leading zero: 65000 ms
                // gives "1:05" and 3725000 gives "62:05".
                val positionText = "${(value.position / 60000)}:${if ((value.position / 1000) % 60 < 10) "0${(value.position / 1000) % 60}" else (value.position / 1000) % 60}"
                val durationText = "${(duration / 60000)}:${if ((duration / 1000) % 60 < 10) "0${(duration / 1000) % 60}" else (duration / 1000) % 60}"

                viewModel._uiState.update {
                    it.copy(
                        currentTime = positionText,
                        duration = durationText,
                        position = ratio.toFloat()
                    )
                }
            }
        } catch (e: Exception) {
            // A failure here only skips this time and ratio update. isPlay has already been
            // written above.
            Log.e(PlayerViewModel.TAG, "update position and time failed, e=$e")
        }
    }
}
