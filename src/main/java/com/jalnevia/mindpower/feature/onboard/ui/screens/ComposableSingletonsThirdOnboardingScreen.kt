/*
 * Keeps two composable lambdas as shared single instances: a RowScope button label showing the
 * onboard_3_btn text, and a block that renders ThirdOnboardContent.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.feature.onboard.R

@Suppress("ktlint:standard:max-line-length")
object `ComposableSingletons$ThirdOnboardingScreenKt` {
    /**
     * The label ignores its RowScope receiver and emits only the localized text; the cast gives it
     * the receiver function type.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            1168629781,
            false,
        ) @Composable { _: RowScope ->
            Text(
                text = stringResource(id = R.string.onboard_3_btn),
            )
        } as @Composable RowScope.() -> Unit

    /**
     * The listener discards every event, so the screen drawn here reacts to nothing.
     */
    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            926515924,
            false,
        ) @Composable {
            // The second parameter keeps its default value
            ThirdOnboardContent(
                listener = {},
            )
        } as @Composable () -> Unit
}
