/*
 * Backs the theme picker screen, publishing theme list, selection, volume and save progress
 * through uiState. At start, one coroutine loads the saved volume and current theme, starts that
 * theme's background audio and then collects the theme list. A second coroutine calls fetchThemes,
 * marks loading COMPLETED and switches the audio if the current theme has changed. switchTheme and
 * soundVolume preview choices through mediaServiceConnection and compare them with the saved
 * values to enable the button. applyNewTheme persists the choice, and onCleared plays the saved
 * theme's audio at its saved volume again.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.ThemeRepository
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import com.jalnevia.mindpower.core.model.Theme
import com.jalnevia.mindpower.core.work.WorkHelper
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

@HiltViewModel
class ThemesViewModel @Inject constructor(
    private val repository: ThemeRepository,
    private val mediaServiceConnection: MediaServiceConnection,
    private val workHelper: WorkHelper
) : ViewModel() {

    private val _uiState = MutableStateFlow(ThemesUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Last saved theme and volume; they are the baseline for btnEnabled and what onCleared
     * restores.
     */
    private var currentTheme: Theme? = null
    private var currentVolume: Float? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // A null stored volume falls back to the default 0.25.
            val currentVolume = repository.getSoundVolume() ?: THEME_AUDIO_DEFAULT_VOLUME
            this@ThemesViewModel.currentVolume = currentVolume
            _uiState.update { it.copy(volume = currentVolume) }
            currentTheme = repository.getCurrentThemeApp()
            if (currentTheme != null) {
                mediaServiceConnection.playBackground(currentTheme?.id)
            }
            _uiState.update { it.copy(selectedTheme = currentTheme, volume = currentVolume) }
            // The collection keeps this coroutine running while the flow emits; an error is only
            // logged, so the last list stays in state.
            repository.getThemes()
                .catch { Log.e(TAG, "repository.getThemes() failure, $this") }
                .collect { list -> _uiState.update { it.copy(themes = list) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchThemes()
            _uiState.update { it.copy(state = ThemesState.COMPLETED) }
            val currentTheme = repository.getCurrentThemeApp()
            // Compares by id, so the audio restarts only when the refreshed current theme differs
            // from the one loaded in the first coroutine.
            if (currentTheme != null && (this@ThemesViewModel.currentTheme == null
                        || currentTheme.id != this@ThemesViewModel.currentTheme!!.id)
            ) {
                this@ThemesViewModel.currentTheme = currentTheme
                mediaServiceConnection.playBackground(currentTheme.id)
                _uiState.update { it.copy(selectedTheme = currentTheme) }
            }
        }
    }

    fun applyNewTheme() {
        val selTheme = _uiState.value.selectedTheme
        if (selTheme != null) {
            // Disables the button right away so a second tap cannot start another save while this
            // one runs.
            _uiState.update { it.copy(btnEnabled = false, saveState = SaveThemeState.SAVING) }
            // Locale.ENGLISH fixes '.' as the decimal separator so toFloat can parse the text; for
            // example, a volume of 0.256f is formatted as "0.26" and stored as 0.26f.
            val df = DecimalFormat(DECIMAL_FORMAT_PATTERN, DecimalFormatSymbols(Locale.ENGLISH))
            df.maximumFractionDigits = MAX_FRACTION_DIGITS
            val volume = df.format(uiState.value.volume).toFloat()
            viewModelScope.launch {
                try {
                    repository.setSelectedTheme(selTheme.id, volume)
                    workHelper.startDownloadThemeWork(selTheme.id)
                    currentTheme = selTheme
                    // The baseline keeps the unrounded slider value, so later comparisons in
                    // switchTheme and soundVolume match the UI state exactly.
                    currentVolume = _uiState.value.volume
                    _uiState.update { it.copy(saveState = SaveThemeState.SAVE) }
                } catch (e: Exception) {
                    Log.e(TAG, "apply new theme failure: $e")
                    _uiState.update { it.copy(saveState = SaveThemeState.FAILURE) }
                }
            }
        }
    }

    fun switchTheme(theme: Theme) {
        _uiState.update {
            it.copy(
                selectedTheme = theme,
                btnEnabled = theme != currentTheme || uiState.value.volume != currentVolume
            )
        }
        // A theme without audio silences the preview instead of continuing the previous track.
        if (theme.audio != null) {
            mediaServiceConnection.playBackground(theme.id)
        } else {
            mediaServiceConnection.stopBackground()
        }
    }

    fun soundVolume(volume: Float) {
        _uiState.update {
            it.copy(
                volume = volume,
                btnEnabled = currentVolume != volume || uiState.value.selectedTheme != currentTheme
            )
        }
        mediaServiceConnection.setBackgroundVolume(volume)
    }

    override fun onCleared() {
        Log.d(TAG, "onCleared, tId=${currentTheme?.id}")
        val arguments = Bundle()
        arguments.putInt("id", currentTheme?.id ?: -1)
        // Restore the saved theme's background audio and volume
        mediaServiceConnection.playBackground(currentTheme?.id)
        // The volume is restored only if init or a save has set it.
        currentVolume?.let { mediaServiceConnection.setBackgroundVolume(it) }
        super.onCleared()
    }

    companion object {
        private val TAG = ThemesViewModel::class.simpleName
    }

}

/**
 * Volume used when the repository has none stored.
 */
const val THEME_AUDIO_DEFAULT_VOLUME = 0.25f

private const val DECIMAL_FORMAT_PATTERN = "#.##"

private const val MAX_FRACTION_DIGITS = 2
