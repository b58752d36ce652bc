/*
 * Supplies two fixed composable lambdas: a white skip-button label for a RowScope, and a
 * CreatePinContent call showing the enter-pin prompt with 2 and three empty callbacks.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.feature.lock.R

/**
 * Both lambdas are built once as object properties, so callers reuse the same instances across
 * recompositions.
 */
internal object ComposableSingletons {
    // Content of the skip button
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pin_code_btn_skip),
            color = Color.White
        )
    }

    // Pin entry content with two digits entered and no-op callbacks
    internal val `lambda-2`: @Composable () -> Unit = {
        CreatePinContent(
            stringResource(R.string.pin_code_enter),
            2,
            {},
            {},
            {}
        )
    }
}
