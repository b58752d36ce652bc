/*
 * Bundles the profile view model with one no-argument callback per destination the profile screen
 * can open, so everything the screen needs travels as a single value.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

/**
 * Data-class equality compares the view model and every lambda, and lambdas compare by reference,
 * so building new lambdas gives an unequal instance.
 */
data class ProfileScreenItem(
    val viewModel: ProfileViewModel,
    val navBack: () -> Unit,
    val navToProfileSettings: () -> Unit,
    val navToPhotoEditorFromGallery: () -> Unit,
    val navToPhotoEditorFromCamera: () -> Unit,
    val navToLogout: () -> Unit,
    val navToWheelOfLife: () -> Unit,
    val navToCalibration: () -> Unit,
    val navToMyWishes: () -> Unit,
    val navToWishBoard: () -> Unit,
    val navToMyNotes: () -> Unit,
    val navToTheme: () -> Unit,
    val navToLanguage: () -> Unit,
    val navToNotification: () -> Unit,
    val navToMoods: () -> Unit,
    val navToMeditations: () -> Unit,
    val navToKeys: () -> Unit,
    val navToBooks: () -> Unit,
    val navToPurchase: () -> Unit
)
