/*
 * Starts Google sign-in. It switches on the view model's progress indicator first and then
 * launches the client's sign-in intent through the activity-result launcher, so progress is
 * already showing when the sign-in screen opens.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient

private class SignInAction(
    private val viewModel: AuthViewModel,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val googleSignInClient: GoogleSignInClient
) : () -> Unit {
    override fun invoke() {
        viewModel.showProgress(true)

        launcher.launch(googleSignInClient.signInIntent)
    }
}
