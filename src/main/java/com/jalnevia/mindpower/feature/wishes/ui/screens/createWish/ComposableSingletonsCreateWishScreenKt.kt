package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish

import androidx.compose.runtime.Composable

object ComposableSingletonsCreateWishScreenKt {
  internal val lambda1: (@Composable () -> Unit) = {
  }

  /**
   * Shows CreateWishContent with a no-op back action and the empty lambda1 as content.
   */
  internal val lambda2: (@Composable () -> Unit) = {
    CreateWishContent(
      navBack = {},
      content = lambda1
    )
  }
}
