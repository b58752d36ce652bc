/*
 * Signs the user out of Google and then moves to the auth screen once the view model's state
 * reports the logout, showing a full-screen progress spinner meanwhile. The composable reads the
 * view model's state flow, starts the Google client's sign-out and notifies the view model, whose
 * state change drives the navigation.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.logout

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

// OAuth web client id used for both the id token and the server auth code
private const val GOOGLE_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"

@Composable
fun LogOutScreen(
    navToAuth: () -> Unit,
    viewModel: LogOutViewModel
) {
    val isLoggedOut = viewModel.state.collectAsState()
    // The state value is the key, so the effect restarts whenever the value changes; navigation
    // happens only when it is true.
    LaunchedEffect(isLoggedOut.value) {
        if (isLoggedOut.value) {
            navToAuth()
        }
    }

    // The cast throws if the composition is not hosted by an Activity.
    val activity = LocalContext.current as Activity
    val googleSignInOptions = GoogleSignInOptions
        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .apply {
            requestIdToken(GOOGLE_CLIENT_ID)
            requestServerAuthCode(GOOGLE_CLIENT_ID)
            requestEmail()
            requestProfile()
            requestId()
        }
        .build()
    val googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions)

    // A constant key runs this block once per entry into composition, not on each recomposition.
    LaunchedEffect("NoKey") {
        googleSignInClient.signOut()
        viewModel.googleLogOutSuccess()
    }

    LogOutContent()
}

@Composable
private fun LogOutContent(){
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        ProgressIndicator()
    }
}

@Preview
@Composable
private fun LogOutPreview() {
    MindPowerTheme {
        LogOutContent()
    }
}
