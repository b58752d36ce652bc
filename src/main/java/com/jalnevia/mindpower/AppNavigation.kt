/*
 * Hosts the app's root composable. Inside the theme it collects the view model's navigation,
 * media, theme and dialog states, then composes the navigation content, wrapped in a themed
 * background when video background is on. Side effects run alongside it: a one-time Play in-app
 * update check offered through a snackbar, a one-time token fetch, a lifecycle-bound player effect
 * while background audio is on, and the Play review flow while the dialog state asks for it. The
 * destination passed in is handed to navigation whenever it changes.
 */
package com.jalnevia.mindpower

import android.app.Activity
import android.util.Log
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch

/**
 * A no-argument callback; showReview calls it once the review attempt ends, whatever the outcome.
 */
typealias OnComplete = () -> Unit

/**
 * A non-null dest suppresses the update prompt and is passed to navigateToDestination; startDest
 * is forwarded to the navigation content.
 */
@Composable
fun AppNavHost(
    appViewModel: AppViewModel = hiltViewModel<AppViewModel>(),
    mainViewModel: MainViewModel,
    appState: AppState = rememberAppState(),
    startDest: String = "home_route",
    dest: String? = null
) {
    MindPowerTheme {
        //VIEW MODEL
        val navState = appViewModel.navState.collectAsState()
        val mediaState = appViewModel.mediaState.collectAsState()
        val themeState = appViewModel.themeState.collectAsState()
        val dialogState = appViewModel.dialogState.collectAsStateWithLifecycle()
        val navController = appState.navController

        //IN-APP UPDATE
        val context = LocalContext.current
        // The appUpdateInfo task answers asynchronously, so its success listener below runs later,
        // outside composition.
        val manager = AppUpdateManagerFactory.create(context)
        val coroutineScope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        // Both strings are resolved here during composition, because stringResource cannot be
        // called from the listener or the coroutine.
        val inAppUpdateMessage = stringResource(id = R.string.inapp_update_message)
        val inAppUpdateAction = stringResource(id = R.string.inapp_update_btn_download)
        // With a constant key the check runs once when the host enters composition, not on
        // recomposition.
        LaunchedEffect(key1 = null) {
            if (dest == null) {
                manager.appUpdateInfo.addOnSuccessListener {
                    if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        // The Task listener is not a coroutine, so the suspending showSnackbar
                        // needs the remembered scope. It suspends until the snackbar times out, is
                        // dismissed or has its action tapped.
                        coroutineScope.launch {
                            // Offer the available in-app update
                            val result = snackbarHostState.showSnackbar(
                                message = inAppUpdateMessage,
                                actionLabel = inAppUpdateAction,
                                duration = SnackbarDuration.Short
                            )
                            when (result) {
                                SnackbarResult.ActionPerformed -> {
                                    // Only an action tap starts the flexible update; a Dismissed
                                    // result does nothing. The cast requires the composition's
                                    // context to be an Activity.
                                    manager.startUpdateFlow(
                                        it,
                                        context as Activity,
                                        AppUpdateOptions
                                            .newBuilder(AppUpdateType.FLEXIBLE)
                                            .build()
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }


        // The constant key keeps recompositions from restarting the fetch.
        LaunchedEffect(key1 = "NoKey") {
            FcmTokenFetcher(appViewModel)()
        }
        if (appState.playBackgroundAudio) {
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(key1 = null) {
                // The invoked object receives the DisposableEffectScope and must return its
                // onDispose result. Cleanup therefore runs when background audio is switched off
                // or the host leaves composition.
                PlayerLifecycleEffect(lifecycleOwner, appViewModel)(this)
            }
        }
        // **** in app review *****
        if (dialogState.value == InAppReviewDialog) {
            // The effect runs once each time the dialog state becomes InAppReviewDialog.
            LaunchedEffect(key1 = Unit) {
                showReview(activity = context as Activity) {
                    // Whether the review succeeds or fails, the view model is told to hide the
                    // dialog.
                    HideReviewDialogAction(appViewModel)()
                }
            }
        }

        // Kept as a lambda so the same content can be passed into the themed background or invoked
        // directly.
        val content = @Composable {
            AppNavHostContent(
                appState = appState,
                mediaState = mediaState,
                appViewModel = appViewModel,
                navController = navController,
                snackbarHostState = snackbarHostState,
                startDest = startDest,
                themeState = themeState,
                navState = navState,
                mainViewModel = mainViewModel
            )()
        }
        if (appState.showVideoBackground) {
            ThemeBackgroundContent(themeState)(content)
        } else {
            content()
        }

        // Keyed on dest, so it runs on first composition and again each time a different value
        // arrives.
        LaunchedEffect(key1 = dest) {
            navigateToDestination(dest, navController)
        }
    }
}

private fun showReview(activity: Activity, onComplete: OnComplete) {
    val manager = ReviewManagerFactory.create(activity)
    // Returns a Task; the rest of the work happens later in its completion listener.
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { result ->
                Log.e("InAppReview", "result=$result")
                // The failure paths call onComplete too. The completion listener fires whether or
                // not the user left a review.
                onComplete()
            }
        } else if (task.exception is ReviewException) {
            // Play review failures carry an error code, which is logged before completing.
            val reviewErrorCode = (task.exception as ReviewException).errorCode
            Log.e("InAppReview", "reviewErrorCode=$reviewErrorCode")
            onComplete()
        } else {
            // Any other failure is logged as it is, and completion is still reported.
            Log.e("InAppReview", "reviewError = ${task.exception}")
            onComplete()
        }
    }
}
