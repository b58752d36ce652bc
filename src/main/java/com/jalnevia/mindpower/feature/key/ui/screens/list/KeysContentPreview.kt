/*
 * Renders KeysContent for the IDE preview with no-op callbacks, a mock video and two mock keys.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import com.jalnevia.mindpower.core.model.Key
import com.jalnevia.mindpower.core.model.Video

@PreviewScreenSizes
@Composable
fun KeysContentPreview() {
    // showNoConnection is not passed, so it keeps its false default.
    KeysContent(
        KeysContentItem(
            onProfileClick = {},
            onRefresh = {},
            onKeyClick = {},
            onDismissNoConnectionDialog = {},
            refreshing = false,
            videoPreview = "",
            video = Video.mock(),
            onVideoPlaying = {},
            keys = listOf(Key.mock(), Key.mock())
        )
    )
}
