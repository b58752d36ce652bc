/*
 * Shows the localized delete-share string centered at 20 sp in a row slot, reached through
 * lambda_9.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.theme.red30
import com.jalnevia.mindpower.feature.wishBoard.R

internal object WishDetailDeleteShareLabel {
  @Composable
  operator fun invoke(scope: RowScope) {
    // Unlike the white share, select-image and cancel labels, this one uses the theme's red30
    // color.
    Text(text = stringResource(id = R.string.wish_board_delete_share), color =
        red30, fontSize = 20.sp, textAlign = TextAlign.Center)
  }
}
