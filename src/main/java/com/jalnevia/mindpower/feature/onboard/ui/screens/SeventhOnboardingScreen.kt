/*
 * Shows an onboarding step with a full-screen background video under a centered title and one
 * button. SeventhOnboardScreen fixes the video address and passes the navigation callback to
 * SeventhOnboardContent, which lays everything out, and a button press is how control returns to
 * the caller.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundVideo
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.feature.onboard.R

/**
 * Entry point for navigation; it holds no state, so each recomposition rebuilds the content with
 * the same video address.
 */
@Composable
fun SeventhOnboardScreen(
    navigateToNext: () -> Unit,
) {
    SeventhOnboardContent(
        onClick = navigateToNext,
        videoUrl = "https://cdn.example/media/test_1_no_text_no_music.mp4"
    )
}

/**
 * Stateless layout kept apart from the entry point so the preview can pass its own callback and
 * video address.
 */
@Composable
private fun SeventhOnboardContent(
    onClick: () -> Unit,
    videoUrl: String
) {
    // A Box draws its children in order, so the video is painted first and the column sits on top
    // of it.
    Box(modifier = Modifier.fillMaxSize()) {
        BackgroundVideo(url = videoUrl)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = Paddings.PADDING_18,
                    top = Paddings.PADDING_18,
                    end = Paddings.PADDING_18,
                    bottom = Paddings.PADDING_52
                ),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // The spacer and the title box share the height left after the fixed-height button in
            // a 3 to 2 ratio. With 500dp left, the spacer gets 300dp and the title box 200dp,
            // which pushes the title toward the lower part of the screen.
            Spacer(modifier = Modifier.weight(3f))
            Box(
                modifier = Modifier.weight(2f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.onboard_6_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h1,
                )
            }
            // Pill-shaped, full-width button whose click calls onClick directly, which here is the
            // navigation callback.
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier
                    .height(Paddings.PADDING_56)
                    .fillMaxWidth(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = appPurple,
                    disabledBackgroundColor = appPurple,
                    disabledContentColor = Color.White,
                ),
                content = { Text(text = stringResource(id = R.string.onboard_6_btn), style = MaterialTheme.typography.h2) },
            )
        }
    }
}

/**
 * Renders the content inside the app theme with a no-op click for the design-time preview.
 */
@Preview
@Composable
private fun SeventhOnboardPreview() {
    MindPowerTheme {
        SeventhOnboardContent(onClick = {}, videoUrl = "")
    }
}
