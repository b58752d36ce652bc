/*
 * Draws the module at a given list position as a module card, paired with its matching module
 * state. A module with no matching state draws nothing.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.Module
import com.jalnevia.mindpower.feature.key.ui.views.program.ModuleCard

internal class ModuleItemContent(
    private val items: List<Module>,
    private val moduleStates: List<ModuleState>?,
    private val onLessonClick: (Int, Boolean, Boolean) -> Unit,
    private val isSuperuser: Boolean?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val module = items[index]
        // Uses the first state whose module equals this one; any later duplicates are ignored.
        val state = moduleStates?.firstOrNull { it.module == module }
        // A null moduleStates list or a missing match leaves this item empty.
        if (state != null) {
            ModuleCard(module, state, onLessonClick, isSuperuser)
        }
    }
}
