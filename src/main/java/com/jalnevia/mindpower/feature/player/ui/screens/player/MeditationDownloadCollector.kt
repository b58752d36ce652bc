/*
 * Saves the meditation locally once a download WorkInfo reports SUCCEEDED. Every other state is
 * ignored, so a failed or cancelled download leaves the meditation unsaved.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

import androidx.work.WorkInfo
import com.jalnevia.mindpower.core.model.Meditation
import kotlinx.coroutines.flow.FlowCollector

internal class MeditationDownloadCollector(
    private val viewModel: PlayerViewModel,
    private val meditation: Meditation
) : FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo) {
        if (value.state == WorkInfo.State.SUCCEEDED) {
            viewModel.meditationRepository.saveToLocal(meditation)
        }
    }
}
