package com.jalnevia.mindpower.feature.mood.ui.screens.detail

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.Audio
import com.jalnevia.mindpower.core.model.Meditation
import com.jalnevia.mindpower.core.model.Mood

/**
 * Internal singleton object used to cache stateless composable lambdas.
 */
internal object MoodDetailScreenSingletons {
    /**
     * Static lambda rendering [MoodDetailContent] with mock data.
     * Be careful when this function calls any of the Composable built-ins.
     * Since we're calling these functions to initialize static val, not within a restartable group,
     * in response to state changes, they don't make sense and can lead to
     * unexpected issues.
     */
    val `lambda-1`: @Composable () -> Unit = @Composable {
        // All callbacks are no-ops, so taps do nothing here. The playing id comes from
        // Meditation.mock() while the list holds Audio.mock(), and isPlay is passed as false, so
        // this content renders with playback reported as stopped.
        MoodDetailContent(

            MoodDetailContentItem(
                mood = Mood.mock(),
                onBackClick = { },
                audioList = listOf(Audio.mock()),
                onSaveClick = {},
                isSavedToLocal = false,
                onDeleteClick = {},
                onOpenPlayerClick = {},
                onPlayClick = {},
                onPauseClick = {},
                isPlayAudioId = Meditation.mock().id,
                isPlay = false)
        )
    }
}
