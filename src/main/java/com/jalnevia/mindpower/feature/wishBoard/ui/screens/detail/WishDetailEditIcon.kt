/*
 * Draws this module's own edit drawable tinted white with no content description, through
 * lambda_1. The delete and more icons are loaded from MPIcons instead.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.feature.wishBoard.R

internal object WishDetailEditIcon {
  @Composable
  operator fun invoke() {
    Icon(painter = painterResource(id = R.drawable.ic_edit), contentDescription = null,
        tint = Color.White)
  }
}
