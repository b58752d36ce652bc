/*
 * Keeps two composable lambdas as shared single instances: a RowScope button label showing the
 * onboard_6_btn text, and a block that renders SeventhOnboardContent with fixed arguments.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.feature.onboard.R

@Suppress("ktlint:standard:max-line-length")
object `ComposableSingletons$SeventhOnboardingScreenKt` {
    /**
     * No value from an enclosing scope is captured, which lets one instance live in this object
     * and be reused.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            1356354089,
            false,
        ) @Composable { _: RowScope ->
            Text(
                text = stringResource(id = R.string.onboard_6_btn),
            )
        } as @Composable RowScope.() -> Unit

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            -1821586144,
            false,
        ) @Composable {
            // Arguments are fixed: a listener that ignores events and a constant language string.
            SeventhOnboardContent(
                listener = {},
                language = "null",
            )
        } as @Composable () -> Unit
}
