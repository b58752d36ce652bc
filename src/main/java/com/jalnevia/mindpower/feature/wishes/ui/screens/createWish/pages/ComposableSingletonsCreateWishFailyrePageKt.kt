/*
 * Keeps a single reusable lambda that renders CreateWishFailurePage with no arguments.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCreateWishFailyrePageKt {
    internal var lambda_1: @Composable () -> Unit =
        {
            CreateWishFailurePage()
        }
}
