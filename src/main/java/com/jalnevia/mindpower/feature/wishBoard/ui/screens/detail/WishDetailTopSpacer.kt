/*
 * Reserves the status bar inset plus 60 dp of empty space as lazy list item content, through
 * lambda_5.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object WishDetailTopSpacer {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    // statusBarsPadding comes before height, so the inset is added outside the 60 dp. For example,
    // a 24 dp status bar gives 84 dp in total.
    Spacer(modifier = Modifier.statusBarsPadding().height(60.dp))
  }
}
