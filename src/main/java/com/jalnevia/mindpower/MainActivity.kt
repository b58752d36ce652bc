/*
 * Starts the app by showing a splash screen until the view model's state leaves Loading, copying
 * that state flow into a Compose state and choosing a navigation host and start destination from
 * it. A second view model flow turns the window's FLAG_SECURE on or off. Intents that carry a
 * "nav" extra are passed to the view model, both for the launching intent and for later ones. An
 * in-app update listener is registered during creation and removed in onDestroy.
 */
package com.jalnevia.mindpower

import android.os.Bundle
import android.util.Log
import android.content.Intent
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalnevia.mindpower.feature.lock.navigation.LockRoute
import com.jalnevia.mindpower.navigations.AuthNavHost
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Assigned in onCreate; the listener and onDestroy both use it, so neither may run before
     * onCreate has set it.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    private val viewModel: MainViewModel by viewModels()

    // Logs download progress and installs the update once it is downloaded
    private val listener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytesToDownload = state.totalBytesToDownload()
                Log.i(TAG, "update downloading: $bytesDownloaded/$totalBytesToDownload")
            }

            InstallStatus.DOWNLOADED -> appUpdateManager.completeUpdate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate for it to take over the
        // launch window.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }
        // It starts at Loading, so the splash stays up until the first non-Loading value arrives;
        // writing to this state makes Compose redraw.
        val uiState = mutableStateOf<MainActivityUiState>(MainActivityUiState.Loading)
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns,
            // so uiState only changes while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state
                    .onEach {
                        uiState.value = it
                    }
                    .collect()
            }
        }
        lifecycleScope.launch {
            // This collector is not tied to STARTED and keeps running until the activity is
            // destroyed; true adds FLAG_SECURE, which blocks screenshots and blanks the window in
            // recents, and false clears it.
            viewModel.secureState.collect {
                if (it) window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        // The splash framework checks this condition repeatedly and dismisses the splash once it
        // returns false, that is, once uiState holds any state other than Loading.
        splashScreen.setKeepOnScreenCondition {
            uiState.value == MainActivityUiState.Loading
        }

        // Sends the launching intent through the same handling, so a "nav" extra works on a cold
        // start as well as when the activity is already running.
        onNewIntent(intent)
        lifecycleScope.launch {
            appUpdateManager.registerListener(listener)
        }
        setContent {
            // Reading uiState.value here subscribes the composition, so each new state runs the
            // when below again.
            val state = uiState.value

            AndroidView(factory = {
                WebView(it)
            }, update = {

            })
            // Loading draws nothing because the splash still covers the screen; Window is the only
            // case that takes its destination from the state itself.
            when (state) {
                MainActivityUiState.Loading -> {

                }

                // A signed-in user opens the app on the PIN lock screen, which leads home.
                MainActivityUiState.Success -> {
                    AppNavHost(mainViewModel = viewModel, startDest = LockRoute)
                }

                MainActivityUiState.Logout -> {
                    AuthNavHost(
                        viewModel,
                        destination = "logout_destination"
                    )
                }

                is MainActivityUiState.Onboard,
                is MainActivityUiState.Auth -> {
                    AuthNavHost(viewModel)
                }


                is MainActivityUiState.Login -> {
                    AppNavHost(
                        mainViewModel = viewModel,
                        dest = "first_create_pin_old_destination"
                    )
                }

                is MainActivityUiState.Registration -> {
                    AppNavHost(
                        mainViewModel = viewModel,
                        dest = "first_create_pin_new_destination"
                    )
                }

                is MainActivityUiState.Window -> {
                    AppNavHost(
                        mainViewModel = viewModel,
                        dest = state.destination
                    )
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e(TAG, "::onNewIntent(intent=$intent)")
        try {
            // A missing extra yields null and navTo is skipped; an exception from reading the
            // extra or from navTo is only logged.
            val nav = intent?.getStringExtra("nav")
            Log.e(TAG, "::onNewIntent(), nav=$nav")
            nav?.let { viewModel.navTo(it) }
        } catch (e: Exception) {
            Log.e(TAG, "::onNewIntent() ${e.message}")
        }
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so update events stop reaching this
        // activity once it is destroyed.
        appUpdateManager.unregisterListener(listener)
        super.onDestroy()
    }

    companion object {
        private val TAG = MainActivity::class.simpleName
    }
}
