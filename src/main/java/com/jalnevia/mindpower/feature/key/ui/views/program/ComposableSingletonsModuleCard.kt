package com.jalnevia.mindpower.feature.key.ui.views.program

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.model.Module
import com.jalnevia.mindpower.feature.key.ui.screens.details.ModuleState

@Preview(showBackground = true)
@Composable
private fun ModuleCartPreview() {
    // Card whose state is built from Module.mock(), superuser unknown; the lesson callback ignores
    // its three arguments.
    ModuleCard(
        module = Module.mock(),
        moduleState = ModuleState(
            Module.mock()
        ),
        onLessonClick = { _, _, _ -> },
        isSuperuser = null
    )
}
