/*
 * Wraps a Module with UI expansion state for Compose.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jalnevia.mindpower.core.model.Module

class ModuleState(
    val module: Module
) {
    /**
     * Backed by Compose snapshot state, so writes recompose any composable reading it; starts
     * collapsed.
     */
    var isExpanded by mutableStateOf(false)
}
