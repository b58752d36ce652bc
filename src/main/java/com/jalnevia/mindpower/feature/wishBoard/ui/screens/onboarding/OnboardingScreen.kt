/*
 * Renders a full-screen onboarding page: a video plays over a dark gray box, with one white button
 * at the bottom that calls the caller's navigation callback. OnboardScreen is the public entry
 * point and only forwards that callback to the private OnboardContent, which the preview also
 * reuses with a no-op callback.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.onboarding

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundVideo
import com.jalnevia.mindpower.core.ui.components.buttons.WhiteButton
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.wishBoard.R

@Composable
fun OnboardScreen(
    navToNext: () -> Unit
) {
    OnboardContent(navToNext)
}

@Composable
private fun OnboardContent(
    onNextClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.DarkGray),
        contentAlignment = Alignment.TopStart
    ) {
        val uri =
            Uri.parse("https://video-host.example/media/wishboard.mp4")
        // The video is declared before the button because Box stacks its children in declaration
        // order, so the button is drawn on top.
        BackgroundVideo(uri)
        val text = stringResource(R.string.wish_board_btn_next)
        WhiteButton(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                ),
            onClick = onNextClick,
            text = text
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun OnboardPreview() {
    MindPowerTheme {
        OnboardContent(
            onNextClick = {}
        )
    }
}
