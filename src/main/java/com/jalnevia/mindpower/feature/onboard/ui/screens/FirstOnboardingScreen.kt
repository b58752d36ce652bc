/*
 * Shows the first onboarding screen: a full-screen background video with a headline and one white
 * pill-shaped button laid over it near the bottom, and the button calls the supplied navigation
 * callback. FirstOnboardScreen applies the device language code to the current context. It then
 * passes a fixed video address and the callback to FirstOnboardContent, which only does layout and
 * takes both as parameters.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.background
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.jalnevia.mindpower.core.common.utils.applyLanguage
import com.jalnevia.mindpower.core.common.utils.getDeviceLanguageCode
import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundVideo
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.feature.onboard.R

@Composable
fun FirstOnboardScreen(navigateToNext: () -> Unit) {
    // Switch the app language to the device language before showing the first screen
    LocalContext.current.apply {
        // This sits directly in the composable body rather than inside an effect, so it runs on
        // each recomposition, ahead of the stringResource reads further down.
        applyLanguage(getDeviceLanguageCode())
    }
    FirstOnboardContent(
        onClick = navigateToNext,
        backgroundVideoUrl = "https://app.example/media/test_1_no_text_no_music.mp4"
    )
}

@Composable
fun FirstOnboardContent(
    onClick: () -> Unit,
    backgroundVideoUrl: String
) {
    // Box draws its children in order, so the video is painted first and the Column is drawn over
    // it, with black as the base beneath both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {

        BackgroundVideo(backgroundVideoUrl)

        // The larger bottom padding keeps the button higher above the screen edge than the side
        // and top margins.
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    start = Paddings.PADDING_18,
                    top = Paddings.PADDING_18,
                    end = Paddings.PADDING_18,
                    bottom = Paddings.PADDING_52
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The two weighted spacers share the height left after the text and button in a 6:1
            // ratio. For example, 700dp of free space gives 600dp above the headline and 100dp
            // between it and the button.
            Spacer(modifier = Modifier
                .fillMaxSize()
                .weight(6f))
            Text(
                text = stringResource(R.string.onboard_1_text),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1,
            )
            Spacer(modifier = Modifier
                .fillMaxSize()
                .weight(1f))
            // Passing buttonColors gives this outlined button a solid white fill with purple
            // content.
            OutlinedButton(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(Paddings.PADDING_56),
                onClick = onClick,
                shape = CircleShape,
                colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = appPurple
                )
            ) {
                Text(text = stringResource(id = R.string.onboard_1_btn))
            }
        }
    }
}

@Composable
@Preview(backgroundColor = 0xFFFFFF, fontScale = 1f, showBackground = true)
private fun FirstOnboardPreview() {
    MindPowerTheme {
        // The preview renders the full screen, so the language step also runs here.
        FirstOnboardScreen(navigateToNext = {})
    }
}
