/*
 * Draws the MPIcons delete icon with no tint and no content description, so it takes the enclosing
 * content color and carries no accessibility label.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.icons.MPIcons

internal object WishDetailDeleteIcon {
  @Composable
  operator fun invoke() {
    Icon(painter = painterResource(id = MPIcons.delete), contentDescription = null)
  }
}
