/*
 * Renders a video card row after a 20 dp gap. It shows the lesson's preview image as the poster
 * and passes the playing callback on to the tab item. When the video initialises, it launches a
 * coroutine on the given scope that moves the shared LazyListState slightly.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalnevia.mindpower.core.model.Video
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.feature.key.ui.views.player.VideoCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LessonDescriptionTabVideoItem(
    private val item: LessonDescriptionTabItem,
    private val video: Video,
    private val scope: CoroutineScope,
    private val state: LazyListState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(Dimens.DIMEN_20))
        // poster is null whenever item.lesson is null, and VideoCard receives that null as is.
        VideoCard(
            poster = item.lesson?.lessonVideoPreviewImage,
            video = video,
            onVideoInit = {
                // Nudge the list by a couple of pixels, or jump to the top if it cannot scroll
                scope.launch {
                    // Forward is tried first. At the end of the list the -2 step is used instead,
                    // and a list that fits on screen can scroll neither way, so scrollToItem(0) is
                    // the only move left.
                    if (state.canScrollForward) state.scrollBy(2F)
                    else if (state.canScrollBackward) state.scrollBy(-2F)
                    else state.scrollToItem(0)
                }
            },
            onVideoPlaying = item.onVideoPlaying,
        )
    }
}
