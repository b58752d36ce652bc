/*
 * Keeps one composable lambda as a shared single instance that renders SecondOnboardContent in
 * English, with both callbacks doing nothing.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.jalnevia.mindpower.core.common.utils.AppLanguagesCode

@Suppress("ktlint:standard:max-line-length")
object `ComposableSingletons$SecondOnboardingScreenKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            -467067148,
            false,
        ) @Composable {
            // Every argument is a constant, so the lambda captures nothing and one copy serves all
            // uses.
            SecondOnboardContent(
                listener = { },
                language = AppLanguagesCode.EN,
                onClickLanguage = { },
            )
        } as @Composable () -> Unit
}
