/*
 * Draws the MPIcons more icon tinted white with no content description, through lambda_2. The
 * fixed tint overrides the surrounding content color.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.icons.MPIcons

internal object WishDetailMoreIcon {
  @Composable
  operator fun invoke() {
    Icon(painter = painterResource(id = MPIcons.more), contentDescription = null,
        tint = Color.White)
  }
}
