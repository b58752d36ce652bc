/*
 * Holds eleven composable lambdas as fields of one object, so every reader of a field gets the
 * same lambda instance. Each lambda only forwards to one of the invoke objects in this package.
 * The receiver-typed lambdas pass their LazyItemScope or RowScope receiver on as the scope
 * argument.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/*
 * Composable lambdas of the wish detail screen, kept as stable instances.
 */
public object ComposableSingletonsWishDetailScreenKt {
  internal val lambda_1: @Composable () -> Unit = { WishDetailEditIcon() }

  internal val lambda_2: @Composable () -> Unit = { WishDetailMoreIcon() }

  internal val lambda_3: @Composable () -> Unit = { WishDetailDeleteIcon() }

  /**
   * lambda_3 and lambda_4 draw the same untinted delete icon and differ only in which invoke
   * object they call.
   */
  internal val lambda_4: @Composable () -> Unit = { WishDetailLambda4() }

  /**
   * lambda_5 and lambda_6 are LazyItemScope extensions, so they fit lazy list item content, but
   * the spacers they call never read the scope.
   */
  internal val lambda_5: @Composable LazyItemScope.() -> Unit = { WishDetailTopSpacer(this) }

  internal val lambda_6: @Composable LazyItemScope.() -> Unit = { WishDetailBottomSpacer(this) }

  internal val lambda_7: @Composable RowScope.() -> Unit = { WishDetailShareLabel(this) }

  internal val lambda_8: @Composable RowScope.() -> Unit = { WishDetailSelectImageLabel(this) }

  internal val lambda_9: @Composable RowScope.() -> Unit = { WishDetailDeleteShareLabel(this) }

  internal val lambda_10: @Composable RowScope.() -> Unit = { WishDetailCancelLabel(this) }

  internal val lambda_11: @Composable () -> Unit = { WishDetailPreviewContent() }
}
