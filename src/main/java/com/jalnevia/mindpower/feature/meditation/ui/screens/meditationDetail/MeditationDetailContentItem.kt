package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail

import com.jalnevia.mindpower.core.model.Audio
import com.jalnevia.mindpower.core.model.Meditation

//Data Class for Meditation detail content
data class MeditationDetailContentItem(
    val meditation: Meditation?,
    val audioList: List<Audio>,
    val onBackClick: () -> Unit,
    val isSavedToLocal: Boolean,
    val onSaveClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onOpenPlayerClick: (Int) -> Unit,
    val onPlayClick: (Int) -> Unit,
    val onPauseClick: () -> Unit,
    val isPlayAudioId: Int?,
    val isPlay: Boolean,
)
