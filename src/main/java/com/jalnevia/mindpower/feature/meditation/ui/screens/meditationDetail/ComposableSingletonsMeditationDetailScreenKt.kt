/*
 * Holds one composable lambda that draws MeditationDetailContent with mock meditation and audio
 * data and empty callbacks, showing the screen as not saved locally and not playing.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.Audio
import com.jalnevia.mindpower.core.model.Meditation

/**
 * The lambda is created once, when this object is first used, and every caller gets that same
 * instance; the mock calls inside it run on each composition.
 */
internal object ComposableSingletonsMeditationDetailScreenKt {
    // #Singleton lambdas
    val lambda1: @Composable () -> Unit = {
        MeditationDetailContent(
            item = MeditationDetailContentItem(
                meditation = Meditation.mock(),
                audioList = listOf(Audio.mock()),
                onBackClick = {},
                isSavedToLocal = false,
                onSaveClick = {},
                onPauseClick = {},
                onPlayClick = {},
                onOpenPlayerClick = {},
                onDeleteClick = {},
                isPlayAudioId = Meditation.mock().id,
                isPlay = false
            )
        )
    }
}
