/*
 * Effect body for a DisposableEffect that ties background audio to a lifecycle. It registers an
 * observer that resumes audio on resume and pauses it on pause or stop. On disposal it unregisters
 * the observer and stops the audio.
 */
package com.jalnevia.mindpower

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class PlayerLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val appViewModel: AppViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    Log.d("LifecycleEventObserver", "::onStart()")
                    appViewModel.playBackground()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    Log.d("LifecycleEventObserver", "::ON_PAUSE()")
                    appViewModel.pauseBackground()
                }
                // ON_STOP normally follows ON_PAUSE, so pauseBackground usually runs twice when
                // the screen leaves; other events are ignored.
                Lifecycle.Event.ON_STOP -> {
                    Log.d("LifecycleEventObserver", "::ON_STOP()")
                    appViewModel.pauseBackground()
                }
                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        return object : DisposableEffectResult {
            override fun dispose() {
                Log.d("LifecycleEventObserver", "::removeObserver()")
                // Removing the observer before stopping means no later lifecycle event can restart
                // audio once the effect is gone.
                lifecycleOwner.lifecycle.removeObserver(observer)
                appViewModel.stopBackgroundAudio()

            }
        }
    }
}
