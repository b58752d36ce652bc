/*
 * Wraps MyImagesView in a single shared composable lambda that renders it with no arguments.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.runtime.Composable

object ComposableSingletonsMyImagesViewKt {
    @Suppress("ktlint")
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            MyImagesView()
        }
}
