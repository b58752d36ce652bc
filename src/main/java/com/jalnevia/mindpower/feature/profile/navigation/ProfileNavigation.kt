/*
 * Builds the nested profile graph from a single ProfileItem that carries every navigation
 * callback, so the routes only wire callbacks and view models to screens. Simple destinations
 * delegate to small route classes that are created on each composition and invoked with the back
 * stack entry. The others build their screen inline. Reminder destinations declare Int arguments,
 * and each screen or route reads them back from the entry's Bundle with getInt.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.ProfileScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.ProfileScreenItem
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.RemindersScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList.CreateReminderListScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor.ReminderEditorScreen

/**
 * The profile graph: the profile screen, its settings, decor, calibration, favourites and reminders.
 * The reminder routes carry Int arguments, read with getInt by the screens' holders.
 * The theme routes stand in themesRoutes (ProfileThemesNavigation.kt).
 */
fun NavGraphBuilder.profileGraph(profileItem: ProfileItem) {
    // Nests these destinations under ProfileDestination.ROUTE, so navigating to that route lands
    // on START_DESTINATION.
    navigation(route = ProfileDestination.ROUTE, startDestination = ProfileDestination.START_DESTINATION) {
        // The theme destinations are added inside this same nested graph, before the start screen,
        // so they share its route.
        themesRoutes(profileItem)
        composable(ProfileDestination.START_DESTINATION) {
            // All of ProfileScreen's callbacks are bundled into one ProfileScreenItem, and several
            // are renamed on the way, for example navToReminders becomes navToNotification and
            // navToFavoriteMoods becomes navToMoods.
            ProfileScreen(
                ProfileScreenItem(
                    viewModel = hiltViewModel(),
                    navBack = profileItem.navBack,
                    navToProfileSettings = profileItem.navToProfileSettings,
                    navToPhotoEditorFromGallery = profileItem.navToPhotoEditorFromGallery,
                    navToPhotoEditorFromCamera = profileItem.navToPhotoEditorFromCamera,
                    navToLogout = profileItem.navToLogout,
                    navToWheelOfLife = profileItem.navToWheelOfLife,
                    navToCalibration = profileItem.navToCalibration,
                    navToMyWishes = profileItem.navToMyWishes,
                    navToWishBoard = profileItem.navToWishBoard,
                    navToMyNotes = profileItem.navToMyNotes,
                    navToTheme = profileItem.navToThemes,
                    navToLanguage = profileItem.navToLanguage,
                    navToNotification = profileItem.navToReminders,
                    navToMoods = profileItem.navToFavoriteMoods,
                    navToMeditations = profileItem.navToFavoriteMeditations,
                    navToKeys = profileItem.navToFavoriteKeys,
                    navToBooks = profileItem.navToFavoriteBooks,
                    navToPurchase = profileItem.navToSubPurchase
                )
            )
        }
        // Each route class is rebuilt whenever its destination composes and is invoked at once
        // with the back stack entry.
        composable(ProfileDestination.SETTINGS) { ProfileSettingsRoute(profileItem)(it) }
        composable(ProfileDestination.LANGUAGE) { LanguageSettingsRoute(profileItem)(it) }
        composable(ProfileDestination.CALIBRATION) { CalibrationRoute(profileItem)(it) }
        composable(ProfileDestination.CALIBRATION_FOR_NEW_USER) { CalibrationHomeRoute(profileItem)(it) }
        composable(ProfileDestination.EDIT_PHOTO_FROM_GALLERY) { PhotoEditorFromGalleryRoute(profileItem)(it) }
        composable(ProfileDestination.EDIT_PHOTO_FROM_CAMERA) { PhotoEditorFromCameraRoute(profileItem)(it) }
        // These three destinations pass the entry to function values instead of route classes.
        composable(ProfileDestination.WHEEL_OF_LIFE) { wheelOfLifePlaceholder(it) }
        composable(ProfileDestination.NOTES) { notesPlaceholder(it) }
        composable(ProfileDestination.WISHES) { wishesPlaceholder(it) }
        composable(ProfileDestination.MEDITATIONS) { FavoriteMeditationsRoute(profileItem)(it) }
        composable(ProfileDestination.KEYS) { FavoriteKeysRoute(profileItem)(it) }
        composable(ProfileDestination.MOODS) { FavoriteMoodsRoute(profileItem)(it) }
        composable(ProfileDestination.BOOKS) { FavoriteBooksRoute(profileItem)(it) }
        // RemindersScreen leads on to either the create list or the reminder editor, both through
        // ProfileItem callbacks, with a view model scoped to this entry.
        composable(ProfileDestination.REMINDERS) {
            RemindersScreen(
                navBack = profileItem.navBack,
                navToCreateReminder = profileItem.navToCreateReminderList,
                navToReminderEditor = profileItem.navToReminderEditor,
                viewModel = hiltViewModel()
            )
        }
        composable(
            ProfileDestination.CREATE_REMINDERS_LIST,
            arguments = listOf(navArgument("day") { type = NavType.IntType })
        ) {
            // selectedDayOfWeek is null only when the entry has no bundle; a missing day key gives
            // 0 from getInt.
            CreateReminderListScreen(
                navBack = profileItem.navBack,
                navToCreateReminder = profileItem.navToCreateReminder,
                viewModel = hiltViewModel(),
                selectedDayOfWeek = it.arguments?.getInt("day")
            )
        }
        // Declares day and id as Int arguments, with the same names that CreateReminderRoute reads
        // with getInt.
        composable(
            ProfileDestination.CREATE_REMINDER,
            arguments = listOf(
                navArgument("day") { type = NavType.IntType },
                navArgument("id") { type = NavType.IntType }
            )
        ) { CreateReminderRoute(profileItem)(it) }
        composable(
            ProfileDestination.REMINDER_EDITOR,
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // Unlike the create list, the editor always gets a non-null id, because a missing
            // bundle falls back to 0.
            ReminderEditorScreen(
                navBack = profileItem.navBack,
                viewModel = hiltViewModel(),
                id = it.arguments?.getInt("id") ?: 0
            )
        }
    }
}
