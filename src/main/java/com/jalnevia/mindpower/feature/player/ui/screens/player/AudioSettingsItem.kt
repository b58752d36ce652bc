/*
 * Bundles pitch and speed values, their display text, change callbacks and a visibility flag.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

data class AudioSettingsItem(
    val pitch: Float,
    val pitchText: String,
    val onPitchChange: (Float) -> Unit,
    val speed: Float,
    val speedText: String,
    val onSpeedChange: (Float) -> Unit,
    val show: Boolean
)
