/*
 * Marks a lesson audio as saved locally once its download work reports SUCCEEDED. Any other state
 * changes nothing, so a failed or cancelled download leaves the stored flag as it was.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

import androidx.work.WorkInfo
import com.jalnevia.mindpower.core.model.LessonAudio
import kotlinx.coroutines.flow.FlowCollector

internal class LessonAudioDownloadCollector(
    private val viewModel: PlayerViewModel,
    private val lessonAudio: LessonAudio,
) : FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo) {
        if (value.state == WorkInfo.State.SUCCEEDED) {
            viewModel.audioRepository.updateLocalSave(lessonAudio, true)
        }
    }
}
