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
 * Builds the app shell: scaffold, bottom bar, snackbar host and the single NavHost that registers
 * every feature graph. The State fields are read at composition or click time, so later changes
 * take effect without rebuilding this object.
 */
internal class AppNavHostContent(
    private val appState: AppState,
    private val mediaState: State<PlayerBarState?>,
    private val appViewModel: AppViewModel,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val startDest: String,
    private val themeState: State<Theme>,
    private val navState: State<NavState?>,
    private val mainViewModel: MainViewModel
) : PlainComposable {

    /**
     * Every navigate call below passes no NavOptions, so each one pushes a new back-stack entry,
     * HOME included.
     */
    @Composable
    override fun invoke() {
        // The background and content colours are transparent, so whatever is drawn behind this
        // scaffold stays visible.
        Scaffold(
            modifier         = Modifier.fillMaxSize().background(Color.Transparent),
            scaffoldState    = rememberScaffoldState(),
            bottomBar        = { AppBottomBar(appState, mediaState.value, appViewModel, navController) },
            snackbarHost     = { SnackbarContent(snackbarHostState) },
            backgroundColor  = Color.Transparent,
            contentColor     = Color.Transparent
        ) { padding ->
            NavHost(navController, startDest, Modifier.padding(padding).consumeWindowInsets(padding)) {

                // The theme is passed as a lambda, so the lock screens read the current value each
                // time it is called rather than a copy taken here.
                lockGraph(
                    themeState = { themeState.value },
                    lockItem = LockItem(
                        onNavigatePin = { navController.navigate(Route.PIN)},
                        onNavigateBiometric = { navController.navigate(Route.BIOMETRIC) },
                        onNavigateGat = { id -> navController.navigate("${Route.GAT}/$id") },
                        onNavigateMathLock = { id -> navController.navigate("${Route.MATH_LOCK}/$id") },
                        onNavigatePinLock = { navController.navigate(Route.PIN_LOCK) },
                        onNavigateBiometricLock = { navController.navigate(Route.BIOMETRIC_LOCK) },
                        onNavigateMathGame = { navController.navigate(Route.MATH_GAME) },
                        onNavigateKeywordGame = { navController.navigate(Route.KEYWORD_GAME) },
                    )
                )

                // Argument routes are built as path segments. For example, id 5 and title "x" give
                // "<WORRY>/5/x". The segment count must match the pattern the graph declares for
                // that route.
                homeGraph(
                    navController = navController,
                    onNavigateHome = { navController.navigate(Route.HOME) },
                    onNavigateToMood          = { navController.navigate(Route.MOOD) },
                    onNavigateToWishBoard = { navController.navigate(Route.WISH_BOARD) },

                    onNavigateToSleep         = { id -> navController.navigate("${com.jalnevia.mindpower.feature.meditation.navigation.Route.SLEEP}/$id") },

                    onNavigateToCopingCards   = { id -> navController.navigate("${Route.COPING_CARDS}/$id") },
                    onNavigateToBreathe = { id -> navController.navigate("${Route.BREATHE}/$id") },

                    onNavigateToWorry         = { id, title -> navController.navigate("${Route.WORRY}/$id/$title") },
                    onNavigateToGrowthBook = { id, title -> navController.navigate("${Route.GROWTH_BOOK}/$id/$title") },
                    onNavigateToArticle = { id -> navController.navigate("${Route.ARTICLES}/$id") }
                )
                // Unqualified Route means this package's Route. The fully qualified names pick
                // constants from the book, meditation and key feature packages instead.
                moodGraph(
                    onNavigateHome = { navController.navigate(Route.HOME) },

                    onNavigateJournal         = { id -> navController.navigate("${com.jalnevia.mindpower.feature.book.navigation.Route.JOURNAL}/$id") },
                    onNavigateToFeeling = { id, title -> navController.navigate("${Route.FEELING}/$id/$title") },

                    onNavigateToRelaxing         = { navController.navigate(com.jalnevia.mindpower.feature.meditation.navigation.Route.RELAXING) },
                    onNavigateToVideo         = { navController.navigate(com.jalnevia.mindpower.feature.key.navigation.Route.VIDEO) },
                    onNavigateToMoodDetails = { id, title -> navController.navigate("${Route.MOOD}/$id/$title") }
                )
                // SLEEP takes one segment and RELAXING takes two, so the graph has to declare
                // matching argument patterns.
                meditationGraph(
                    onNavigateHome        = { navController.navigate(Route.HOME) },
                    onNavigateToSleep     = { id -> navController.navigate("${Route.SLEEP}/$id") },
                    onNavigateToRelaxing  = { id, title -> navController.navigate("${Route.RELAXING}/$id/$title") },

                    onNavigateToMusic = { navController.navigate(Route.MUSIC) },

                    onNavigateToMeditation = { navController.navigate(Route.MEDITATION) },
                    onNavigateToMeditators    = { id -> navController.navigate("${Route.MEDITATORS}/$id") }
                )

                // ARTICLES is given id and title here, while homeGraph passes only an id. Both
                // forms must resolve to a declared route.
                keyGraph(
                    onNavigateHome = { navController.navigate(Route.HOME) },
                    onNavigateToVideo = { navController.navigate(Route.VIDEO) },
                    onNavigateToVideoPlayer = { id -> navController.navigate("${Route.VIDEO_PLAYER}/$id") },
                    onNavigateToFriends = { id -> navController. navigate("${Route.FRIENDS}/$id") },
                    onNavigateToCommunityChats = { id -> navController.navigate("${Route.COMMUNITY_CHATS}/$id") },
                    onNavigateToArticles = { id, title -> navController.navigate("${Route.ARTICLES}/$id/$title") }
                )
                // The temperature and add-entry callbacks navigate only while navState holds a
                // value. With null, the click does nothing.
                bookGraph(
                    onNavigateHome                   = { navController.navigate(Route.HOME) },
                    onNavigateJournalDetails           = { navController.navigate(Route.JOURNAL_DETAILS) },
                    onNavigateJournalLock            = { navController.navigate(Route.JOURNAL_LOCK) },
                    onNavigateJournalTemperature     = { navState.value?.let { navController.navigate(Route.JOURNAL_TEMPERATURE) } },
                    onNavigateJournaling             = { navController.navigate(Route.JOURNALING) },
                    onNavigateJournalStartTemperating = { navController.navigate(Route.JOURNAL_START_TEMPERATING) },
                    onNavigateJournaling2            = { id -> navController.navigate("${Route.JOURNALING2}/$id") },
                    onNavigateJournalingColor        = { id -> navController.navigate("${Route.JOURNALING_COLOR}/$id") },
                    onNavigateDiary                  = { id -> navController.navigate("${Route.DIARY}/$id") },
                    onNavigateAddEntry               = { navState.value?.let { navController.navigate(Route.ADD_ENTRY_DIARY) } },
                    onNavigateEntry                  = { navController.navigate(Route.ENTRY) }
                )

                // onNavigateWishes appends an id to HOME, so a "HOME/{id}" pattern must be
                // registered for it to resolve.
                wishesGraph(
                    onNavigateHome = { navController.navigate(Route.HOME) },
                    onNavigateFormingHabit = { navController.navigate(Route.FORMING_HABIT) },
                    onNavigateMakingAHabit = { id -> navController.navigate("${Route.MAKING_A_HABIT}/$id") },
                    onNavigateWishes = { id -> navController.navigate("${Route.HOME}/$id") },
                    onNavigateMyWish = { navController.navigate(Route.HOME) }
                )

                // Board details reuse WISH_BOARD with one extra segment. The plain WISH_BOARD
                // route and the one with an id are two different patterns.
                wishBoardGraph(
                    onNavigateHome = { navController.navigate(Route.HOME) },
                    onNavigateWishBoard = { navController.navigate(Route.WISH_BOARD) },

                    onNavigateNewBoard = { id -> navController.navigate("${Route.NEW_BOARD}/$id") },
                    onNavigateCreateFeed = { id -> navController.navigate("${Route.CREATE_FEED}/$id") },
                    onNavigateBuildYourPlan = { navController.navigate(Route.BUILD_YOUR_PLAN) },
                    onNavigateBoardDetails = { id -> navController.navigate("${Route.WISH_BOARD}/$id") }

                )

                // Most entries are plain navigation. onRefreshProfile and onLogoutAllDevices go
                // through MainViewModel instead.
                profileGraph(
                    profileItem = ProfileItem(
                        onNavigateGoPro = { navController.navigate(Route.BASE_OFFER) },
                        onNavigateHome  = { navController.navigate(Route.HOME) },
                        onNavigateToLoginScreen = { id -> navController.navigate("${Route.LOGIN}/$id") },
                        onNavigateToLoginOption = { id -> navController.navigate("${Route.LOGIN_OPTION}/$id") },
                        onNavigateToNotificationSettings = { id -> navController.navigate("${Route.NOTIFICATION_SETTINGS}/$id") },
                        onNavigateToRateUs = { id -> navController.navigate("${Route.RATE_US}/$id") },
                        onNavigateToMusicPlayer = { navController.navigate(Route.MUSIC_PLAYER) },
                        onNavigateToSoundSettings = { navController.navigate(Route.SOUND_SETTINGS) },
                        onNavigateToPrivacy = { navController.navigate(Route.PRIVACY) },
                        onNavigateToTheme = { navController.navigate(Route.THEME) },
                        onRefreshProfile = { mainViewModel.refreshProfile() },
                        onNavigateToAbout = { id, title -> navController.navigate("${Route.ABOUT}/$id/$title") },
                        onNavigateToHelpAndSupport = { navController.navigate(Route.HELP_AND_SUPPORT) },
                        onNavigateToPrivacyPolicy = { navController.navigate(Route.PRIVACY_POLICY) },
                        onNavigateToScannerStation = { navController.navigate(Route.SCANNER_STATION) },
                        onNavigateToTabsRoute = { navController.navigate(Route.TABS_PROFILE) },
                        onNavigateToMyCollection = { navController.navigate(Route.MY_COLLECTION) },
                        onNavigateToFarm = { navController.navigate(Route.FARM) },
                        onNavigateToProfile = { navController.navigate(Route.PROFILE) },
                        onNavigateToStatistics = { navController.navigate(Route.STATISTICS) },
                        onNavigateToSettings = { navController.navigate(Route.SETTINGS) },
                        onNavigateToTermOfUse = { id -> navController.navigate("${Route.TERM_OF_USE}/$id") },
                        onSocialMedia = { id, title -> navController.navigate("${Route.SOCIAL_MEDIA}/$id/$title") },
                        onFriendsAndCommunity = { id -> navController.navigate("${Route.FRIENDS_AND_COMMUNITY}/$id") },
                        onFriends = { navController.navigate(Route.FRIENDS) },
                        onYourInventory = { navController.navigate(Route.YOUR_INVENTORY) },
                        onCryptoCurrencies = { navController.navigate(Route.CRYPTO_CURRENCIES) },
                        onPlantedCrypto = { navController.navigate(Route.PLANT_CRYPTO) },
                        onAchievements = { navController.navigate(Route.ACHIEVEMENTS) },
                        onLogoutAllDevices = { mainViewModel.removeAuthTokens { navController.navigate(Route.AUTHENTICATION) } },
                        onNavigateToChat = { id, title -> navController.navigate("${Route.COMMUNITY_CHATS}/$id/$title") }
                    )
                )

                // onBack navigates to BASE_OFFER, which pushes that screen again instead of
                // popping the current one. The start route is passed as a literal string, not a
                // Route constant.
                billingGraph(
                    onBack = { navController.navigate(Route.BASE_OFFER) },
                    baseOfferRoute = "base_offer_destination",
                    navController = navController
                )

                // Back from the player also navigates forward to PLAYER.
                playerGraph(
                    onBack = { navController.navigate(Route.PLAYER) },
                )
            }
        }
    }
}
