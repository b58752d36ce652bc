/*
 * Immutable value bundling a Context, a width and height, and nine lists of nullable Uris, sector0
 * through sector8, so they travel as one argument.
 */
package com.jalnevia.mindpower.core.work.utils

import android.content.Context
import android.net.Uri

data class CreateMapItem(
  val context: Context,
  val width: Int,
  val height: Int,
  val sector0: List<Uri?>,
  val sector1: List<Uri?>,
  val sector2: List<Uri?>,
  val sector3: List<Uri?>,
  val sector4: List<Uri?>,
  val sector5: List<Uri?>,
  val sector6: List<Uri?>,
  val sector7: List<Uri?>,
  val sector8: List<Uri?>
)
