/*
 * Shows a full-screen onboarding step with a background image, a title, a demo picture and a
 * button that hands control back to the caller through a navigation callback. The public
 * FifthOnboardScreen only forwards its callback to the private content composable. The preview
 * renders that same content with a no-op handler, so it can be inspected without navigation. The
 * content logs one analytics event when it enters composition, then lays out a column whose demo
 * image takes whatever height the title and button leave.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundImage
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.onboard.R

@Composable
fun FifthOnboardScreen(navigateToNext: () -> Unit) = FifthOnboardContent(navigateToNext)


@Composable
private fun FifthOnboardContent(onClick: () -> Unit) {
    // Keyed on Unit, the effect runs once when the content enters composition and not again on
    // recomposition, so the event is logged once each time the screen appears.
    LaunchedEffect(Unit) { Analytics.logEvent("greeting_main_preview") }
    Box(modifier = Modifier.fillMaxSize()) {
        BackgroundImage(R.drawable.onboard_5n6_background)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Paddings.PADDING_80, bottom = Paddings.PADDING_52),
            verticalArrangement = Arrangement.Bottom
        ) {
            Text(
                text = stringResource(id = R.string.onboard_4_title),
                modifier = Modifier.padding(
                    start = Paddings.PADDING_20,
                    end = Paddings.PADDING_20
                ),
                style = MaterialTheme.typography.h2
            )

            // weight(1f) gives this box all the height left after the title and button. That
            // leaves the column no spare space, so Arrangement.Bottom only takes effect if the
            // weight is removed.
            Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(Paddings.PADDING_8),
                    contentAlignment = Alignment.TopStart,
            ) {
                // ContentScale.Fit keeps the demo image's aspect ratio inside the weighted box,
                // scaling it down to fit instead of cropping.
                Image(
                    painter = painterResource(id = R.drawable.onboard_5_demo),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }

            // No enabled flag is passed, so the button stays enabled: it shows the white fill with
            // purple text, and the disabled colours do not appear here.
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(start = Paddings.PADDING_18, end = Paddings.PADDING_18)
                    .height(Paddings.PADDING_56)
                    .fillMaxWidth(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = appPurple,
                    disabledBackgroundColor = appPurple,
                    disabledContentColor = Color.White
                )
            ) {
                Text(text = stringResource(id = R.string.onboard_4_btn_start))
            }
        }
    }

}


@Preview
@Composable
private fun FifthOnboardPreview() {
    // The theme supplies the typography that the h2 title reads from MaterialTheme.
    MindPowerTheme {
        FifthOnboardContent(onClick = {})
    }
}
