/*
 * Immutable snapshot of the language screen: the language codes, the chosen one (EN by default),
 * and whether saving is enabled.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings

import com.jalnevia.mindpower.core.common.utils.AppLanguagesCode

data class LanguageSettingsUiState(
    val languages: List<AppLanguagesCode> = listOf(),
    val selectedLanguage: AppLanguagesCode = AppLanguagesCode.EN,
    val btnEnable: Boolean = false,
)
