/*
 * One selectable language: its code, label string resource id and start-icon flag.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import com.jalnevia.mindpower.core.common.utils.AppLanguagesCode

data class LanguageItem(
    val appLanguagesCode: AppLanguagesCode,
    val appLanguagesStringId: Int,
    val hasStartIcon: Boolean
)
