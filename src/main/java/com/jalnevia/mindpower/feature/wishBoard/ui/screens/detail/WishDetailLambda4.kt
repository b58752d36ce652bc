package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.icons.MPIcons

internal object WishDetailLambda4 {
  @Composable
  operator fun invoke() {
    // Same as WishDetailDeleteIcon: the delete icon takes the surrounding content color.
    Icon(painter = painterResource(id = MPIcons.delete), contentDescription = null)
  }
}
