/*
 * Keeps two composable lambdas as shared single instances: a RowScope button label showing the
 * onboard_4_btn_start text, and a block that renders FifthOnboardContent.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.feature.onboard.R

@Suppress("ktlint:standard:max-line-length")
object `ComposableSingletons$FifthOnboardingScreenKt` {
    /**
     * The integer key names this lambda to the Compose runtime, and the cast presents the result
     * as a function with a RowScope receiver.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            -169396430,
            false,
        ) @Composable { _: RowScope ->
            Text(
                text = stringResource(id = R.string.onboard_4_btn_start),
            )
        } as @Composable RowScope.() -> Unit

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            709143092,
            false,
        ) @Composable {
            // The empty listener ignores every event, so taps in this rendering change nothing.
            FifthOnboardContent(
                listener = {},
            )
        } as @Composable () -> Unit
}
