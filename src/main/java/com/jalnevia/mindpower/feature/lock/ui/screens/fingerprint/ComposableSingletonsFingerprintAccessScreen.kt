package com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.theme.AppPurple
import com.jalnevia.mindpower.feature.lock.R

/**
 * Shared composable lambdas used by the fingerprint access screen.
 */
internal object ComposableSingletonsFingerprintAccessScreenKt {
  /**
   * Button content for declining fingerprint access.
   */
  @JvmField
  internal val lambda1: @Composable() RowScope.() -> Unit = @Composable {
    // The label is read from resources at composition, so it follows the current locale and
    // configuration.
    Text(text = stringResource(R.string.pin_code_btn_no_access), color = Color.White)
  }

  /**
   * Button content for granting fingerprint access.
   */
  @JvmField
  internal val lambda2: @Composable() RowScope.() -> Unit = @Composable {
    Text(text = stringResource(R.string.pin_code_btn_access), color = AppPurple)
  }

  /**
   * [FingerprintAccessContent] with no-op callbacks.
   */
  @JvmField
  internal val lambda3: @Composable() () -> Unit = @Composable {
    // Both callbacks do nothing, so taps on either button change no state; the content is only
    // rendered.
    FingerprintAccessContent({}, {})
  }
}
