/*
 * Holds a single composable lambda that shows BackgroundImage with an empty url.
 */
package com.jalnevia.mindpower.core.ui.components.backgrounds

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBackgroundImageKt {
  internal val lambda1: @Composable () -> Unit = {
    BackgroundImage(
      url = ""
    )
  }
}
