/*
 * Holds one empty composable lambda that fills a content slot with nothing.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCreateWishLoadingPageKt {
    internal var emptyContent: @Composable () -> Unit = {  }
}
