/*
 * Draws a full-width purple card with rounded corners. It shows a premium title and, below it, a
 * row of two pink buttons that are both wired to the single onClick passed in by the caller. The
 * card keeps no state and hands every tap straight to the caller, so what unlocking does is
 * decided elsewhere. A preview renders it inside the app theme with an empty callback.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

/**
 * Takes only the click callback, and the title text comes from a string resource, so it follows
 * the device locale.
 */
@Composable
fun UnlockPremiumView(
    onClick: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .background(appPurple, RoundedCornerShape(16.dp))
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.profile_unlock_premium_title),
                style = MaterialTheme.typography.h2,
                modifier = Modifier
                    .padding(
                        start = 22.dp,
                        top = 20.dp,
                        end = 22.dp,
                        bottom = 0.dp
                    )
            )
            // Together with the title's zero bottom padding, this spacer is the whole 22dp gap
            // between the title and the buttons.
            Spacer(modifier = Modifier.height(22.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(
                        start = 22.dp,
                        top = 0.dp,
                        end = 22.dp,
                        bottom = 22.dp
                    )
                    .fillMaxWidth()
                    .height(52.dp)
            ) {
                OutlinedButton(
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppPink,
                        contentColor = Color.White
                    ),
                    modifier = Modifier
                        .height(52.dp)
                        .weight(1f),
                    onClick = onClick
                ) {
                }
                Spacer(modifier = Modifier.width(10.dp))
                // Uses the same onClick as the pill, so either button triggers the same action.
                FloatingActionButton(
                    backgroundColor = AppPink,
                    onClick = onClick
                ) {
                }
            }
        }
    }
}

@Preview
@Composable
private fun PremiumCardPreview() {
    // The theme wrapper supplies the h2 typography that the title reads, so the preview matches
    // the app's styling.
    MindPowerTheme {
        UnlockPremiumView(onClick = { })
    }
}
