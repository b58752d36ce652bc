/*
 * Keeps one composable lambda that renders the key details screen from mock models, so the screen
 * can be shown without live data.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.FeedbackMessage
import com.jalnevia.mindpower.core.model.FeedbackVideo
import com.jalnevia.mindpower.core.model.KeyDetails
import com.jalnevia.mindpower.core.model.User
import com.jalnevia.mindpower.core.model.Video

internal object ComposableSingletonsKeyDetailsScreen {
    // Key details content filled with mock data and no-op callbacks
    val lambda1: @Composable () -> Unit = {
        KeyDetailsContent(KeyDetailsContentItem(KeyDetails.mock(), Video.mock(),
            User.mock(), listOf(FeedbackMessage.mock(), FeedbackMessage.mock()),
            listOf(FeedbackVideo.mock(), FeedbackVideo.mock1()),
            false, false, false, {}, { _, _, _ -> }, { }, { }, 0, {}, { },
            {}, 0, {}
        ))
    }
}
