/*
 * Calibration screen state that keeps its text as string resource ids; defaults show the first
 * question, no categories and a disabled button.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.calibration

import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.feature.profile.R

data class CalibrationUiState(
    val state: Int = 0,
    val titleId: Int = R.string.calibration_first_question,
    val categories: List<Category> = emptyList(),
    val btnEnable: Boolean = false,
    val btnTextId: Int = R.string.calibration_btn_one
)
