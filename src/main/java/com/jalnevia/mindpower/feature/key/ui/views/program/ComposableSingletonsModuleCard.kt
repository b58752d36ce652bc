package com.jalnevia.mindpower.feature.key.ui.views.program

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.model.Module
import com.jalnevia.mindpower.feature.key.ui.screens.details.ModuleState

@Preview(showBackground = true)
@Composable
private fun ModuleCartPreview() {
    // Child card whose state is built from Module.mock(); the retest callback ignores its three
    // arguments.
    ModuleCard(
        module = Module.mock(),
        state = ModuleState(
            Module.mock()
        ),
        onRetestClick = { _, _, _ -> },
        isChild = true
    )
}
