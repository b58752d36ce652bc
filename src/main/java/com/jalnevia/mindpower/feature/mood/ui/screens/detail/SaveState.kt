/*
 * Lists the five save statuses, and MoodDetailUiState starts at UNKNOWN.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.detail

enum class SaveState { UNKNOWN, NOT_SAVED, DOWNLOADED, SAVED, ERROR }
