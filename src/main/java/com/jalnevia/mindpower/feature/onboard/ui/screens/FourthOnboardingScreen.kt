/*
 * Draws a full-screen onboarding page: a background image on black, a scrollable column holding a
 * title, a description and two feedback cards, and a "Sign Up" button kept below that column.
 * FourthOnboardScreen passes its navigation callback straight to the private content composable.
 * The content composable uses it only as the button's onClick, so tapping the button is the one
 * place this screen calls back. FeedbackCard draws each testimonial as an image above text on a
 * rounded white card. The preview wraps the content in MindPowerTheme with an empty callback.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundImage
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.authText
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.feature.onboard.R

/**
 * Passes navigateToNext unchanged as onClick; the preview calls FourthOnboardingContent directly
 * with an empty lambda instead.
 */
@Composable
fun FourthOnboardScreen(
    navigateToNext: () -> Unit
) {
    FourthOnboardingContent(onClick = navigateToNext)
}

@Composable
private fun FourthOnboardingContent(
    onClick: () -> Unit
) {
    // Box stacks its children in order, so the image is drawn first and the Column lies on top of
    // it; the black background shows wherever the image leaves gaps.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        BackgroundImage(R.drawable.onboard_3n4_background)
        // The padding insets both the scrolling area and the button from the screen edges, with
        // larger top and bottom insets than side ones.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = Paddings.PADDING_18,
                    top = Paddings.PADDING_78,
                    end = Paddings.PADDING_18,
                    bottom = Paddings.PADDING_52
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) has the parent measure the button first and give this column all the
            // height that is left, so long text scrolls here instead of pushing the button off the
            // screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(Paddings.PADDING_20))

                Text(
                    modifier = Modifier.padding(
                        start = Paddings.PADDING_10,
                        end = Paddings.PADDING_10,
                        bottom = Paddings.PADDING_10
                    ),
                    text = stringResource(id = R.string.onboard_2_title),
                    style = MaterialTheme.typography.h3
                )
                // The description uses an inline white, medium-weight 20sp style with the app font
                // instead of a theme typography entry.
                Text(
                    modifier = Modifier.padding(start = Paddings.PADDING_10, end = Paddings.PADDING_10),
                    text = stringResource(id = R.string.onboard_2_description),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts
                    )
                )
                Spacer(modifier = Modifier.height(Paddings.PADDING_26))

                //CARDS WITH FEEDBACKS
                FeedbackCard(
                    painter = painterResource(id = R.drawable.feedback_1_user),
                    text = stringResource(id = R.string.onboard_2_feedback_1)
                )
                Spacer(modifier = Modifier.height(Paddings.PADDING_15))
                FeedbackCard(
                    painter = painterResource(id = R.drawable.feedback_2_user),
                    text = stringResource(id = R.string.onboard_2_feedback_2)
                )
                Spacer(modifier = Modifier.height(Paddings.PADDING_20))
            }

            // A fixed 56dp height with CircleShape gives the button fully rounded ends, and
            // fillMaxWidth stretches it between the side paddings.
            OutlinedButton(
                modifier = Modifier
                    .height(Paddings.PADDING_56)
                    .fillMaxWidth(),
                onClick = onClick,
                shape = CircleShape,
                colors = ButtonDefaults
                    .buttonColors(
                        backgroundColor = Color.White,
                        contentColor = appPurple,
                        disabledBackgroundColor = appPurple,
                        disabledContentColor = Color.White
                    )
            ) {
                // The label is a literal string, unlike the other texts, which come from string
                // resources; it reuses the h2 style with the size lowered to 16sp.
                Text(text = "Sign Up", style = MaterialTheme.typography.h2.copy(fontSize = 16.sp))
            }
        }
    }
}

@Composable
private fun FeedbackCard(
    painter: Painter,
    text: String
) {
    // Modifier order matters here: the white background is painted with 15dp corners, then the
    // 10dp clip affects only the padding and children after it, then the 24dp and 16dp padding
    // insets the content inside the white shape.
    Column(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(Paddings.PADDING_15)
            )
            .clip(RoundedCornerShape(Paddings.PADDING_10))
            .padding(horizontal = Paddings.PADDING_24, vertical = Paddings.PADDING_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null contentDescription, accessibility services skip the image and read only the
        // card text.
        Image(
            painter = painter,
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(Paddings.PADDING_12))
        Text(
            text = text,
            color = authText,
            style = MaterialTheme.typography.h3
        )
        // The trailing spacer adds 10dp below the text, inside the card's own vertical padding.
        Spacer(modifier = Modifier.height(Paddings.PADDING_10))
    }
}

/**
 * showSystemUi renders the preview inside a device frame, so the full-screen layout and the bottom
 * button can be checked.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun FourthOnboardPreview() {
    MindPowerTheme {
        FourthOnboardingContent(onClick = {})
    }
}
