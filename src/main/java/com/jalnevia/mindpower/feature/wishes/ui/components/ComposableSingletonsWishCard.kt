/*
 * Builds one composable lambda that shows three WishCard instances on a dark gray background, each
 * from a WishCardItem built inline with no-op callbacks. The first card is completed and has a
 * long description, and the other two are identical uncompleted cards with a short one. No state
 * is read or changed here.
 */
package com.jalnevia.mindpower.feature.wishes.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ComposableSingletonsWishCard {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    // Start alignment and top arrangement place the cards left-aligned, in call order from the
    // top.
    Column(modifier = Modifier.background(Color.DarkGray),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top) {
      // This is the only completed card, and its long description sets it apart from the two short
      // ones below.
      WishCard(WishCardItem(
          header = "Self-re",
          name = "Name",
          description = "description At donec nulla rutrum aliquet in urna aenean odio. Vitae mattis morbi... At donec nulla rutrum aliquet in urna aenean odio. Vitae mattis morbi...",
          isCompleted = true,
          onClick = {},
          onCheckClick = {},
          onActionDelete = {}
      ))
      WishCard(WishCardItem(
          header = "Self-re",
          name = "Name",
          description = "description",
          isCompleted = false,
          onClick = {},
          onCheckClick = {},
          onActionDelete = {}
      ))
      WishCard(WishCardItem(
          header = "Self-re",
          name = "Name",
          description = "description",
          isCompleted = false,
          onClick = {},
          onCheckClick = {},
          onActionDelete = {}
      ))
    }
  }
}
