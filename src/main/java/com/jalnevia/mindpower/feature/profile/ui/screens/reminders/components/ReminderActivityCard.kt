/*
 * Shows a full-width tappable row with a text label on the left and a pink add icon at its
 * top-right, plus a themed preview of it.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.AppPink

@Composable
fun ReminderActivityCard(
    onClick: () -> Unit,
    text: String
) {
    // Tapping anywhere in the row calls onClick. The height is held between 56dp and 560dp, so
    // long text wraps onto more lines until it reaches that cap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp, max = 560.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text all the width the icon leaves, which keeps the icon pinned to
        // the right edge.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = Color.White,
            style = MaterialTheme.typography.h3,
        )
        // A null contentDescription leaves the icon out of accessibility announcements, so the
        // text alone describes the row.
        Icon(
            painter = painterResource(MPIcons.add),
            contentDescription = null,
            tint = AppPink
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ReminderActivityCardPreview() {
    // The theme supplies the h3 typography the card reads.
    MindPowerTheme {
        ReminderActivityCard(
            onClick = {},
            text = "Take a break"
        )
    }
}
