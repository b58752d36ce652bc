/*
 * Renders one audio entry of a lazy list, picked by index, as an AudioPlayBox with an equal spacer
 * above and below. The card tap and the play/pause tap are wired to click handlers built from the
 * shared tab item and that audio.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jalnevia.mindpower.core.model.LessonAudio
import com.jalnevia.mindpower.core.ui.components.AudioPlayBox
import com.jalnevia.mindpower.core.ui.theme.Dimens

class AudioItemContent(
    private val items: List<Any?>,
    private val item: LessonDescriptionTabItem,
) {
    /**
     * The parameter named item shadows the constructor property, so the tab item is reached
     * through this.item below.
     */
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // The index must point at a LessonAudio in items, or this cast throws.
        val audio = items[index] as LessonAudio
        Spacer(modifier = Modifier.height(Dimens.DIMEN_3))
        // An audio counts as playing only when it is the selected one and playback is active.
        AudioPlayBox(
            onCardClick = LessonDescriptionTabOpenPlayerClick(this.item, audio),
            onPlayClick =
                LessonDescriptionTabPlayPauseClick(
                    this.item.isPlayAudioId == audio.id && this.item.isPlay,
                    this.item,
                    audio,
                ),
            isPlay = this.item.isPlayAudioId == audio.id && this.item.isPlay,
            name = audio.displayName,
            description = audio.title,
            isSaved = audio.saved,
        )
        Spacer(modifier = Modifier.height(Dimens.DIMEN_3))
    }
}
