/*
 * Builds the app's main screen: a Material scaffold with the player bar as its bottom bar and a
 * NavHost in its content that starts at startDest. Each feature's graph builder receives small
 * handler objects, and nearly all of them wrap the same NavHostController, so screen changes go
 * through that one controller's back stack. Theme, nav and player-bar state arrive as State
 * holders rather than values, so the handlers and content that hold them read them when they run.
 * The main view model reaches the graphs only through the logout and home-refresh handlers. An
 * instance is built with its dependencies and then called as a composable.
 */
package com.jalnevia.mindpower

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.jalnevia.mindpower.core.model.Theme
import com.jalnevia.mindpower.feature.billing.navigation.billingGraph
import com.jalnevia.mindpower.feature.book.navigation.bookGraph
import com.jalnevia.mindpower.feature.home.navigation.homeGraph
import com.jalnevia.mindpower.feature.key.navigation.keyGraph
import com.jalnevia.mindpower.feature.lock.navigation.LockItem
import com.jalnevia.mindpower.feature.lock.navigation.lockGraph
import com.jalnevia.mindpower.feature.meditation.navigation.meditationGraph
import com.jalnevia.mindpower.feature.mood.navigation.moodGraph
import com.jalnevia.mindpower.feature.player.navigation.playerGraph
import com.jalnevia.mindpower.feature.profile.navigation.ProfileItem
import com.jalnevia.mindpower.feature.profile.navigation.profileGraph
import com.jalnevia.mindpower.feature.wishBoard.navigation.wishBoardGraph
import com.jalnevia.mindpower.feature.wishes.navigation.wishesGraph

/**
 * appState, mediaState and appViewModel are used only by the player bar. navController is shared
 * by the player bar and almost every graph handler. startDest must be a route that one of the
 * graph builders below registers.
 */
internal class AppNavHostContent(
    private val appState: AppState,
    private val mediaState: State<PlayerBarState>,
    private val appViewModel: AppViewModel,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val startDest: String,
    private val themeState: State<Theme?>,
    private val navState: State<NavState>,
    private val mainViewModel: MainViewModel
) : PlainComposable {

        /**
         * Must run inside composition. The remembered scaffold state keeps its own snackbar host
         * across recompositions, and that host is what the snackbar slot receives as it, next to
         * the Material 3 host held by this class.
         */
        @Composable
    override fun invoke() {
        // Both the background and content color are transparent, so whatever is drawn behind the
        // scaffold shows through and content takes no color from it. The content padding reserves
        // room for the bottom bar, and consumeWindowInsets marks that padding as used so insets
        // applied deeper in the NavHost are not added twice.
        Scaffold(
            modifier         = Modifier.fillMaxSize().background(Color.Transparent),
            scaffoldState    = rememberScaffoldState(),
            bottomBar        = { PlayerBarContent(appState, mediaState, appViewModel, navController)() },
            snackbarHost     = { SnackbarHostContent(snackbarHostState)(it) },
            backgroundColor  = Color.Transparent,
            contentColor     = Color.Transparent
        ) { padding ->
            NavHost(navController, startDest, Modifier.padding(padding).consumeWindowInsets(padding)) {

                // isThemeSet reads the current theme each time it is called, not a copy taken here.
                lockGraph(
                    isThemeSet = ThemeNotNullCheck(themeState),
                    lockItem = LockItem(
                        navBack = PopBackStack2(navController),
                        navToHome = NavigateHomeWithPopUp3(navController),
                        navToSecondCreatePinForNew = SecondCreatePinForNewNavigation(navController),
                        navToSecondCreatePinForOld = SecondCreatePinForOldNavigation(navController),
                        navToBiometricForNew = NavigateToBiometricUnlockNewUser(navController),
                        navToBiometricForOld = NavigateToBiometricUnlockOldUser(navController),
                        navToInitThemeForOld = NavigateToInitThemeForOld(navController),
                        navToInitThemeForNew = NavigateToInitThemeForNew(navController),
                    )
                )

                // homeGraph, moodGraph, meditationGraph and keyGraph take their handlers by
                // position, so the order here is the wiring. Swapping two handlers of the same
                // type would still compile and send a button to the wrong screen.
                homeGraph(
                    PopBackStack10(navController), NavigateProfile11(navController), NavigateBillingMedia12(navController),
                    HomeDetail13(navController), BookArticle14(navController), BookBook15(navController),
                    MeditationDetail16(navController), MoodDetail17(navController), KeyDetail18(navController)
                )
                // Mood and meditation are wired the same way, with six positional handlers each in
                // matching order, and each gets its own handler instances rather than those passed
                // to home.
                moodGraph(
                    PopBackStack19(navController), MoodList20(navController), MoodDetail21(navController),
                    BillingMedia22(navController), NavigateProfile23(navController), NavigatePlayer24(navController)
                )
                meditationGraph(
                    PopBackStack25(navController), MeditationList26(navController), MeditationDetail27(navController),
                    BillingMedia28(navController), NavigateProfile29(navController), NavigatePlayer30(navController)
                )
                // keyGraph gets named navigation classes where the graphs above get numbered ones.
                // Its last handler is a KeyPdfNavigation, which no other graph receives.
                keyGraph(
                    PopBackStack31(navController), NavigateProfile32(navController), KeyDetailNavigation(navController),
                    LessonDetailsNavigation(navController), PlayerRouteNavigation(navController), KeyPdfNavigation(navController)
                )
                // The wish entries read navState when clicked: the create wizard or the list, the board's start or the board.
                bookGraph(
                    navBack = PopBackStackOne(navController),
                    navToProfile = ProfileNavigation(navController),
                    navToCreateWish = CreateWishNavigation(navController, navState),
                    navToReminders = RemindersNavigation(navController),
                    navToCategories = BookCategoriesNavigation(navController),
                    navToWishBoard = WishBoardNavigation(navController, navState),
                    navToTestYourLife = TestYourLifeNavigation(navController),
                    navToCategory = BookCategoryNavigation(navController),
                    navToArticle = BookArticleNavigation(navController),
                    navToBook = BookNavigation(navController),
                    navToSubPurchase = BillingMediaNavigation(navController),
                )

                // These handlers are built with the controller alone, unlike the bookGraph wish
                // entries, which also take navState to choose their target.
                wishesGraph(
                    navBack = PopBackStackThree(navController),
                    navToCreateWish = CreateWishProfileNavigation(navController),
                    navToWish = WishDetailNavigation(navController),
                    navToEditWish = WishEditorNavigation(navController),
                    navToWishes = WishesDestinationNavigation(navController),
                )

                // The wish board is also reached from bookGraph and profileGraph, and each caller
                // holds its own handler instance. This graph's NavigateToWishBoard is a separate
                // object from the one given to ProfileItem.
                wishBoardGraph(
                    navBack = NavigateBack(navController),
                    navToSphereSelection = NavigateToSphereSelection(navController),
                    navToCreateWish = NavigateToCreateWish(navController),
                    navToWishBoard = NavigateToWishBoard(navController),
                    navToWishDetail = NavigateToWishDetail(navController),
                    navToReadingWish = NavigateToReadingWish(navController),
                )

                // ProfileItem takes its handlers by name, so their order here does not matter.
                // LogoutAction is the only profile handler built without the controller, and
                // NavigateHomeAndSucceed is the only one given both the controller and the main
                // view model.
                profileGraph(
                    profileItem = ProfileItem(
                        navBack = PopBackStackTwo(navController),
                        navToHome = NavigateToHome(navController),
                        navToMeditation = NavigateToMeditationDetail(navController),
                        navToMood = NavigateToMoodDetail(navController),
                        navToArticle = NavigateToBookArticle(navController),
                        navToBook = NavigateToBook(navController),
                        navToSubPurchase = NavigateToBillingProfile(navController),
                        navToProfileSettings = NavigateToProfileSettings(navController),
                        navToPhotoEditorFromGallery = NavigateToEditPhotoFromGallery(navController),
                        navToPhotoEditorFromCamera = NavigateToEditPhotoFromCamera(navController),
                        navToLogout = LogoutAction(mainViewModel),
                        navToKeyLesson = NavigateToKeyLesson(navController),
                        navToWheelOfLife = NavigateToWheelOfLife(navController),
                        navToCalibration = NavigateToCalibration(navController),
                        navToMyWishes = NavigateToWishes(navController),
                        navToMyNotes = NavigateToNotes(navController),
                        navToWishBoard = NavigateToWishBoard(navController),
                        navToThemes = NavigateToThemes(navController),
                        navToLanguage = NavigateToLanguage(navController),
                        navToReminders = NavigateToReminders(navController),
                        navBackToReminders = PopBackStackToReminders(navController),
                        navToCreateReminderList = NavigateToReminderList(navController),
                        navToCreateReminder = NavigateToReminder(navController),
                        navToReminderEditor = NavigateToReminderEditor(navController),
                        navToFavoriteMeditations = NavigateToFavoriteMeditations(navController),
                        navToFavoriteMoods = NavigateToFavoriteMoods(navController),
                        navToFavoriteKeys = NavigateToFavoriteKeys(navController),
                        navToFavoriteBooks = NavigateToFavoriteBooks(navController),
                        navToCalibrationForNewUser = NavigateToCalibrationForNew(navController),
                        navToHomeRefresh = NavigateHomeAndSucceed(navController, mainViewModel),
                        navToQuestionnaire = NavigateToKeyQuestionnaire(navController),
                    )
                )

                // Back from the paywall pops it and logs the exit.
                billingGraph(
                    navBack = LogPaywallExit(navController),
                    navController = navController
                )

                // The player graph gets its own PopBackStackThree instance, the same class that
                // wishesGraph receives for its back action.
                playerGraph(navBack = PopBackStackThree(navController))
            }
        }
    }
}
