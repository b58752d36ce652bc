/*
 * Bundles one calibration step's display values with its item-click and button-click callbacks
 * into a single immutable value.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.calibration

import com.jalnevia.mindpower.core.model.Category

data class CalibrationItem(
    val state: Int,
    val title: String,
    val onItemClick: (Int) -> Unit,
    val categories: List<Category>,
    val onButtonClick: () -> Unit,
    val buttonText: String,
    val buttonEnable: Boolean
)
