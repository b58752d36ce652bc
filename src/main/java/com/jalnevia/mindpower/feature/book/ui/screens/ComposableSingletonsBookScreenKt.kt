/*
 * Keeps two composable lambdas as object-level values so they can be reused rather than rebuilt at
 * each call site.
 */
package com.jalnevia.mindpower.feature.book.ui.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.icons.MPIcons

object ComposableSingletonsBookScreenKt {
  internal val profileIcon: @Composable () -> Unit =
      @Composable
      {
        
        // A null content description leaves the white account icon unannounced by screen readers.
        Icon(tint= Color.White,contentDescription= null,painter= painterResource(id = MPIcons.account))
      }

  internal val bookContentPreview: @Composable () -> Unit =
      @Composable
      {
        // Every click handler is an empty lambda, so the preview renders BookContent with no
        // navigation behind it.
        BookContent(onProfileClick = {  }
          ,onCreateWishClick = {  } ,onCreateActivityClick = {  } ,onBookClick = {  } ,onWishBoardClick = {  } ,
         onTestLifeClick = {  })
      }


}
