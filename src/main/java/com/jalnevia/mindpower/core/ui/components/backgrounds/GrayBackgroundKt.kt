/*
 * Fills all available space with a dark gray backdrop and draws the given content over it, aligned
 * to the top-start corner.
 */
package com.jalnevia.mindpower.core.ui.components.backgrounds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
public fun GrayBackground(content: @Composable () -> Unit) {
  Box(modifier = Modifier.fillMaxSize().background(Color.DarkGray), contentAlignment = Alignment.TopStart) {
    // Children emitted by content become Box children, so they stack over the gray fill and sit at
    // top-start unless they align themselves.
    content()
  }
}
