/*
 * Draws a fixed 120 dp empty gap as lazy list item content, reached through lambda_6, and it never
 * reads the scope argument.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object WishDetailBottomSpacer {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    // Only the height is set, so the width is the minimum that the parent imposes.
    Spacer(modifier = Modifier.height(120.dp))
  }
}
