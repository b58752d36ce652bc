/*
 * Bundles the displayed profile data (user name, optional image and blurred image strings, premium
 * flag, four integer progress values) with the click callbacks a profile screen invokes.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

/**
 * As a data class, equals compares every field, including the lambdas, which compare by identity,
 * so instances holding separately created lambda objects are unequal even when the displayed
 * values match.
 */
data class ProfileContentItem(
    val onUserSettingsClick: () -> Unit,
    val onGalleryClick: () -> Unit,
    val onCameraClick: () -> Unit,
    val onWolClick: () -> Unit,
    val onCalibrationClick: () -> Unit,
    val onDesiresClick: () -> Unit,
    val onNotesClick: () -> Unit,
    val onWishBoardClick: () -> Unit,
    val onThemesClick: () -> Unit,
    val onLanguageClick: () -> Unit,
    val onNotificationClick: () -> Unit,
    val onMeditationsClick: () -> Unit,
    val onMoodsClick: () -> Unit,
    val onKeysClick: () -> Unit,
    val onBookClick: () -> Unit,
    val onUnlockPremium: () -> Unit,
    val userName: String,
    val image: String? = null,
    val blurImage: String? = null,
    val premium: Boolean,
    val timeProgress: Int,
    val meditationProgress: Int,
    val moodsProgress: Int,
    val keysProgress: Int
)
