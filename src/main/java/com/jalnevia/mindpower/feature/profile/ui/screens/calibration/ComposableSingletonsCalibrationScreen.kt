/*
 * Holds a fixed preview lambda that renders CalibrationContent with placeholder strings, two mock
 * categories, empty callbacks and a true flag.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.calibration

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.Category

internal val calibrationPreviewContent: @Composable () -> Unit = {
    CalibrationContent(
        CalibrationItem(
            0,
            "title",
            {},
            listOf(Category.mock(), Category.mock()),
            {},
            "button",
            true
        )
    )
}
