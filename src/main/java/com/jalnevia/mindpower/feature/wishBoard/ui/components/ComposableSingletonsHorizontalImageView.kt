/*
 * Holds composable lambdas as values of one object, so each lambda instance is created once and
 * then reused.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsHorizontalImageViewKt {
    @Suppress("ktlint")
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = { horizontalImageViewLambda1(this) }

    @Suppress("ktlint")
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = { horizontalImageViewLambda2(this) }

    @Suppress("ktlint")
    internal val lambda_3: @Composable () -> Unit = { horizontalImageViewLambda3() }
}
