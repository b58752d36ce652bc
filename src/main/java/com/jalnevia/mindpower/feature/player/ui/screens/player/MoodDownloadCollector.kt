/*
 * When a download WorkInfo reports SUCCEEDED, the mood is saved locally and then two analytics
 * events are logged under the mood's name. Other states neither save nor log anything.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

import androidx.work.WorkInfo
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.model.Mood
import kotlinx.coroutines.flow.FlowCollector

internal class MoodDownloadCollector(
    private val viewModel: PlayerViewModel,
    private val mood: Mood
) : FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo) {
        if (value.state == WorkInfo.State.SUCCEEDED) {
            viewModel.moodRepository.saveToLocal(mood)
            Analytics.logEvent(AnalyticsEventBuilder.mindsetDownload(mood.name))
            // The events fire on every SUCCEEDED value passed to emit, so a repeated SUCCEEDED
            // emission logs them again.
            Analytics.logEvent(AnalyticsEventBuilder.practiceDownload(mood.name, ""))
        }
    }
}
