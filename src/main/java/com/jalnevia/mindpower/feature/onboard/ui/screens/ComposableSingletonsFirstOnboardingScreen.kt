/*
 * Keeps two composable lambdas as shared single instances: a RowScope button label showing the
 * onboard_1_btn text, and a block that renders FirstOnboardContent with fixed arguments.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.feature.onboard.R

@Suppress("ktlint:standard:max-line-length")
object `ComposableSingletons$FirstOnboardingScreenKt` {
    /**
     * The RowScope receiver is unused; only the localized text is emitted, read through
     * stringResource each time this runs.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            754207563,
            false,
        ) @Composable { _: RowScope ->
            Text(
                text = stringResource(id = R.string.onboard_1_btn),
            )
        } as @Composable RowScope.() -> Unit

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            -486428478,
            false,
        ) @Composable {
            // Both arguments are constants, an empty listener and a fixed language string, so
            // nothing is captured.
            FirstOnboardContent(
                listener = {},
                language = "null",
            )
        } as @Composable () -> Unit
}
