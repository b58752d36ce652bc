/*
 * Holds a single composable lambda that shows BackgroundVideo with an empty url.
 */
package com.jalnevia.mindpower.core.ui.components.backgrounds

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBackgroundVideoKt {
  internal val lambda1: @Composable () -> Unit = {
    BackgroundVideo(
      url = ""
    )
  }
}
