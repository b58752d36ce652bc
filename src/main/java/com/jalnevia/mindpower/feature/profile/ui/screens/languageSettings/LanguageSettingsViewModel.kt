/*
 * Holds the language screen's state in a StateFlow that the UI observes, and changes it only
 * through copy-based updates. Creation sets the initial language. After that, switchLanguage
 * enables saving, applyNewLanguage disables it, and refreshKeys resyncs data on the IO dispatcher.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnevia.mindpower.core.common.utils.AppLanguagesCode
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.work.WorkHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LanguageSettingsViewModel @Inject constructor(
    private val workHelper: WorkHelper
)  : ViewModel() {

    private val _state: MutableStateFlow<LanguageSettingsUiState> = MutableStateFlow(LanguageSettingsUiState())
    val state: StateFlow<LanguageSettingsUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Only an exact match with RU's code selects RU; any other code falls back to EN.
            // Until this runs, the default EN stays in place.
            if (getLanguageCode() == AppLanguagesCode.RU.code) {
                _state.update { it.copy(selectedLanguage = AppLanguagesCode.RU) }
            } else {
                _state.update { it.copy(selectedLanguage = AppLanguagesCode.EN) }
            }
        }
    }

    /** переключение языка */
    fun switchLanguage(id: AppLanguagesCode) {
        // The button is enabled even when the already-selected language is picked again.
        _state.update { it.copy(selectedLanguage = id, btnEnable = true) }
    }

    /** после применения нового языка кнопка снова неактивна */
    fun applyNewLanguage() {
        _state.update { it.copy(btnEnable = false) }
    }

    fun refreshKeys() {
        // syncReminders starts only after syncKeys returns, and it is skipped if syncKeys throws.
        viewModelScope.launch(Dispatchers.IO) {
            workHelper.syncKeys()
            workHelper.syncReminders()
        }
    }
}
