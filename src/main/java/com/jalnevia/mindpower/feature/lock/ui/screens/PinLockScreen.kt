/*
 * Draws the PIN lock screen and connects it to a view model and to the platform biometric prompt.
 * PinLockScreen collects the view model's state, turns it into plain values and callbacks, and
 * passes them to PinLockContent. PinLockContent lays out the title, a row of four input dots and
 * the keypad. Digit and delete presses go back to the view model, which emits new state and
 * triggers recomposition. The screen moves on to the next graph in two ways: the effect sees a
 * SUCCESS lock state, or the biometric callback reports success.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.lock.R
import com.jalnevia.mindpower.feature.lock.ui.components.PinKeyboardView
import java.util.concurrent.Executor

@Composable
fun PinLockScreen(
    navToNextGraph: () -> Unit,
    viewModel: PinLockViewModel
) {
    // Each state the view model emits recomposes this function, so every value below is rebuilt
    // from the latest snapshot.
    val uiState by viewModel.state.collectAsState()

    // reaction to success unlock state
    LaunchedEffect(uiState.state) {
        // The effect restarts only when the lock state changes, so navigation fires once per
        // change into SUCCESS rather than on every recomposition.
        if(uiState.state == LockState.SUCCESS) {
            navToNextGraph()
        }
    }

    val context = LocalContext.current
    // The cast throws ClassCastException unless the screen is hosted in a FragmentActivity, which
    // BiometricPrompt needs in order to show its dialog.
    val activity: FragmentActivity = LocalContext.current as FragmentActivity
    // The main executor delivers the callbacks below on the main thread, so the Toasts and
    // navigation run on the UI thread.
    val executor: Executor = ContextCompat.getMainExecutor(context)

    // Create the biometric prompt
    val biometricPrompt = BiometricPrompt(activity, executor,
        object : BiometricPrompt.AuthenticationCallback() {
            // The library calls this for unrecoverable errors and for cancellation, including a
            // press on the negative button, and the prompt closes afterwards.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Toast.makeText(context, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
            }

            // This path navigates directly and does not go through the view model's lock state.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Toast.makeText(context, "Authentication succeeded!", Toast.LENGTH_SHORT).show()
                navToNextGraph()
            }

            // The library calls this when a biometric is read but not recognised, and the prompt
            // stays open for another try.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Toast.makeText(context, "Authentication failed", Toast.LENGTH_SHORT).show()
            }
        })

    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle("Biometric login for my app")
        .setSubtitle("Log in using your biometric credential")
        .setNegativeButtonText("Use account password")
        .build()

    // Fingerprint wins when both flags are set, so both true gives ic_fingerprint. With neither
    // flag set the id stays null and no biometric icon is passed to the keypad.
    var biometricIconId: Int? = null
    when {
        uiState.showFingerprint -> biometricIconId = R.drawable.ic_fingerprint
        uiState.showFaceId -> biometricIconId = R.drawable.ic_face_id
    }

    // main composable for pin view
    PinLockContent(
        currentNum = uiState.num,
        onNumClick = viewModel::inputNum,
        biometricIconId = biometricIconId,
        onBioUnlockClick = {
            // display dialog window for biometric access
            biometricPrompt.authenticate(promptInfo)
        },
        showDelete = uiState.showDeleteBtn,
        onDeleteClick = viewModel::delete
    )
}

@Composable
private fun PinLockContent(
    currentNum: Int,
    onNumClick: (Int) -> Unit,
    biometricIconId: Int? = null,
    onBioUnlockClick: () -> Unit,
    showDelete: Boolean,
    onDeleteClick: () -> Unit
) {
    // The four spacers share the leftover height by weights 2, 1, 1 and 3. With 700dp free they
    // take 200, 100, 100 and 300dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appPurple)
            .padding(start = 43.dp, end = 43.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(2f))
        Text(
            text = stringResource(R.string.pin_code_enter),
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.weight(1f))

        // view input pin letters representing as a range of dots
        // filled or not depending on user pin code input
        Row(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .fillMaxWidth()
                .height(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Four dots are always drawn, and a dot is filled when its index is below currentNum.
            // A currentNum of 2 fills the first two dots and leaves two outlined. A value of 0
            // fills none, and 4 or more fills all four.
            for(i in 0 until 4) {
                val color: Color = if (i < currentNum) Color.White else Color.Transparent
                // Padding comes before size, so the 12dp gaps sit outside each 16dp circle instead
                // of shrinking it.
                Box(
                    modifier = Modifier
                        // add width between letters
                        .padding(start = 12.dp, end = 12.dp)
                        .aspectRatio(1f)
                        .size(16.dp)
                        // set circle border because aspectRatio set to 1 (in fact, set rectangle)
                        .border(
                            width = 2.dp,
                            color = Color.White,
                            shape = CircleShape
                        )
                        // set filled circle
                        .background(
                            color = color,
                            shape = CircleShape
                        )
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))

        // num and biometric unlock buttons
        PinKeyboardView(
            onNumClick = onNumClick,
            iconId = biometricIconId,
            onBioUnlockClick = onBioUnlockClick,
            showDeleteBtn = showDelete,
            onDeleteClick = onDeleteClick
        )
        Spacer(modifier = Modifier.weight(3f))
    }
}

@Preview()
@Composable
fun PinLockScreenPreview() {
    MindPowerTheme {
    }
}
