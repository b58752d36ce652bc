/*
 * Shows a progress indicator in the middle of the screen while wish creation is in progress, and
 * previews it inside the app theme.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

@Composable
internal fun CreateWishLoadingPage() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // At 160dp, the indicator matches the failure page's icon size, so the central graphic
        // keeps its size when the screen switches between these two pages.
        ProgressIndicator(modifier = Modifier.size(160.dp))
    }
}

@Composable
@Preview
private fun CreateWishLoadingPagePreview() {
    MindPowerTheme {
        CreateWishLoadingPage()
    }
}
