/*
 * Renders a fixed 400 dp square that stacks two full-width, 56 dp DownloadAndReadButton instances
 * at its bottom, one with showDownload false and one true, both with no-op clicks.
 */
package com.jalnevia.mindpower.feature.book.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val DownloadAndReadButtonContent : @Composable () -> Unit = {
    Column(modifier = Modifier.size(400.dp)) {
        // The weighted spacer takes the height the buttons leave (400 − 2 × 56 = 288 dp), which
        // pushes both buttons to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        DownloadAndReadButton(
            onClick = { },
            showDownload = false,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        )
        DownloadAndReadButton(
            onClick = { },
            showDownload = true,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        )
    }
}
