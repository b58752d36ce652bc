package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

@Composable
private fun TopBarPreview() {

    MindPowerTheme { ->
        TopBarSubtitle(
            heading = "T_opBar", // for preview only
            subheading = "S_ubheading"
        ) { }
    }
}

@Composable
private fun TopBarNoSubtitlePreview() {
    MindPowerTheme {
        // Reuses the subtitle preview's heading so both bar variants can be compared directly.
        TopBarNoSubtitle(heading = "T_opBar") { }
    }
}
