/*
 * Keeps one composable lambda that renders ProgressView with the ic_time drawable and the literal
 * text "text".
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile.components

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.feature.profile.R

object `ComposableSingletons$ProgressViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
        ProgressView(iconId = R.drawable.ic_time, text = "text")
    }
}
