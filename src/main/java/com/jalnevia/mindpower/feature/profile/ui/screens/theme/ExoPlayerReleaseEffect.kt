/*
 * Frees the wrapped ExoPlayer when the owning Compose disposable effect leaves composition.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

class ExoPlayerReleaseEffect(private val exoPlayer: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        // A released player cannot be used again.
        exoPlayer.release()
        Log.d("BackgroundVideo", "ExoPlayer release")
    }
}
