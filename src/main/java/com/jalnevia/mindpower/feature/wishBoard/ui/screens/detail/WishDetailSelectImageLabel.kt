/*
 * Shows the localized select-image string as white, centered, 20 sp text in a row slot, reached
 * through lambda_8.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.feature.wishBoard.R

internal object WishDetailSelectImageLabel {
  @Composable
  operator fun invoke(scope: RowScope) {
    // Centering applies within the Text's own width, and the scope argument is never read.
    Text(text = stringResource(id = R.string.wish_board_select_image), color =
        Color.White, fontSize = 20.sp, textAlign = TextAlign.Center)
  }
}
