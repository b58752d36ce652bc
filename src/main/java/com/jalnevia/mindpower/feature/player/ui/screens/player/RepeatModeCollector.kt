/*
 * Copies each repeat-mode value from the media connection into the UI state's isReplay field, one
 * update per emission.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RepeatModeCollector(private val viewModel: PlayerViewModel): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._uiState.update { it.copy(isReplay = value) }
    }
}
