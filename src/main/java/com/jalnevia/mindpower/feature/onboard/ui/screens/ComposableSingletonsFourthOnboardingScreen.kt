/*
 * Keeps two composable lambdas as shared single instances: a RowScope button label showing the
 * onboard_2_btn text, and a block that renders FourthOnboardingContent.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.feature.onboard.R

@Suppress("ktlint:standard:max-line-length")
object `ComposableSingletons$FourthOnboardingScreenKt` {
    /**
     * Each key passed to composableLambdaInstance in these objects is a different number, so no
     * two lambdas share one.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            1497419138,
            false,
        ) @Composable { _: RowScope ->
            Text(
                text = stringResource(id = R.string.onboard_2_btn),
            )
        } as @Composable RowScope.() -> Unit

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            407100340,
            false,
        ) @Composable {
            // Only a listener is passed, and it discards every event.
            FourthOnboardingContent(
                listener = {},
            )
        } as @Composable () -> Unit
}
