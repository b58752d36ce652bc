/*
 * Previews a TopBar with fixed texts, a no-op back handler and SettingsIcon in its icon slot.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TopBarWithSettings() {
    TopBar(
        title = "title",
        subtitle = "subtitle",
        onBackClick = {},
        icon = { SettingsIcon() }
    )
}
