/*
 * Shows the localized cancel string as white, centered, 20 sp text in a row slot, reached through
 * lambda_10.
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

internal object WishDetailCancelLabel {
  @Composable
  operator fun invoke(scope: RowScope) {
    // textAlign centers lines only within the Text's own width. Without a fill-width modifier, a
    // one-line label is as wide as its text, so where it sits in the row depends on the row.
    Text(text = stringResource(id = R.string.wish_board_cancel), color =
        Color.White, fontSize = 20.sp, textAlign = TextAlign.Center)
  }
}
