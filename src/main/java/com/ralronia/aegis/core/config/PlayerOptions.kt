package com.ralronia.aegis.core.config

import java.io.Serializable

/** The player's options from the meta's playerConfig.options (with the app's init params merged). */
data class PlayerOptions(
    val primaryColor: String?,
    val showTimeText: Boolean?,
    val showPlayPauseBtn: Boolean?,
    val showProgressBar: Boolean?,
    val showSpeedControl: Boolean?,
    val showQualityControl: Boolean?,
    val showCaptionsControl: Boolean?,
    val enableCaptionSearch: Boolean?,
    val showFullScreen: Boolean?,
    val showVolume: Boolean?,
    val showForward: Boolean?,
    val showBackward: Boolean?,
    val hideControlsOnPause: Boolean?,
    val enableLockControls: Boolean?,
    val enableDoubleTapSkip: Boolean?,
    val enableAutoResumeLocal: Boolean?,
    val confirmBeforeAutoResume: Boolean?,
    val enableSaveOffline: Boolean?,
    val skipDuration: Int?,
    val showReplayAtEnd: Boolean?,
    val showScrubbingPreview: Boolean?,
    val showChapters: Boolean?,
    val enablePiP: Boolean?,
    val showCast: Boolean?,
    val conserveQualityAcrossSession: Boolean?,
    val conserveSpeedAcrossSession: Boolean?,
    val conserveSelectedCaptionLanguage: Boolean?,
    val collapseInSettings: ArrayList<String>?,
    val playbackSpeedOptions: ArrayList<Double>?,
    val scrubbingPreviewUrl: String?
) : Serializable
