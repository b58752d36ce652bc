/*
 * Keeps two fixed-height spacer items for a lazy list, plus a preview lambda, as single shared
 * instances in an object, so callers pass the same lambda objects each time instead of building
 * new ones.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.spheres

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpheresScreenSingletons {
    internal val topSpacerItem: @Composable() LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(62.dp))
    }

    /**
     * Padding is applied before height, so the 160dp gap sits above the navigation bar inset and
     * the whole spacer grows by that inset.
     */
    internal val bottomSpacerItem: @Composable() LazyItemScope.() -> Unit = {
        Spacer(
            modifier = 
                Modifier
                    .navigationBarsPadding()
                    .height(160.dp)
        )
    }

    internal val spheresContentPreview: @Composable() () -> Unit = {
        SpheresContent(
            onNextClick = {}
        )
    }
}
