/*
 * Bundles the profile area's navigation actions as function-typed properties in one immutable data
 * class, which callers fill with lambdas and pass along as a single value.
 */
package com.jalnevia.mindpower.feature.profile.navigation

/**
 * Since this is a data class, equals and hashCode cover every callback, so two instances match
 * only when each function object is equal. The class adds no checks on the Int or String
 * arguments.
 */
data class ProfileItem(
    val navBack: () -> Unit,
    val navToHome: () -> Unit,
    val navToMeditation: (Int) -> Unit,
    val navToMood: (Int) -> Unit,
    val navToArticle: (Int) -> Unit,
    val navToBook: (Int) -> Unit,
    val navToSubPurchase: () -> Unit,
    val navToProfileSettings: () -> Unit,
    val navToPhotoEditorFromGallery: () -> Unit,
    val navToPhotoEditorFromCamera: () -> Unit,
    val navToLogout: () -> Unit,
    val navToKeyLesson: (Int, String) -> Unit,
    val navToWheelOfLife: () -> Unit,
    val navToCalibration: () -> Unit,
    val navToMyWishes: () -> Unit,
    val navToMyNotes: () -> Unit,
    val navToWishBoard: () -> Unit,
    val navToThemes: () -> Unit,
    val navToLanguage: () -> Unit,
    val navToReminders: () -> Unit,
    val navBackToReminders: () -> Unit,
    val navToCreateReminderList: (Int) -> Unit,
    val navToCreateReminder: (Int, Int) -> Unit,
    val navToReminderEditor: (Int) -> Unit,
    val navToFavoriteMeditations: () -> Unit,
    val navToFavoriteMoods: () -> Unit,
    val navToFavoriteKeys: () -> Unit,
    val navToFavoriteBooks: () -> Unit,
    val navToCalibrationForNewUser: () -> Unit,
    val navToHomeRefresh: () -> Unit,
    val navToQuestionnaire: (String, String) -> Unit,
)
