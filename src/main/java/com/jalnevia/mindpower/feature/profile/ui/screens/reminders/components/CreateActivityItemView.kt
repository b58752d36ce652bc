/*
 * Draws a full-width tappable row with a white label on the left, a red add icon at the right edge
 * and a thin black divider underneath, and supplies a themed preview of it. The caller provides
 * the label and the click action, and the row keeps no state of its own.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Black1C
import com.jalnevia.mindpower.feature.profile.R

@Composable
fun CreateActivityItemView(
    onClick: () -> Unit,
    text: String,
) {
    // The fixed 56dp height is exactly the 55dp row plus the 1dp divider, so changing either
    // child's height means changing this one too. The click area covers the whole 56dp, divider
    // included.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .height(56.dp)
            .fillMaxWidth()
            .background(Black1C),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .height(55.dp)
                .fillMaxWidth()
                .padding(start = 30.dp, end = 17.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the label all the width the icon does not use, which pushes the icon
            // against the 17dp end padding.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                color = Color.White,
                style = MaterialTheme.typography.h3
            )
            // The null description leaves the icon out of accessibility, so the label text alone
            // describes the row.
            Icon(
                painter = painterResource(id = R.drawable.ic_add),
                contentDescription = null,
                tint = Color.Red
            )
        }
        // Divider line under the item
        Box(modifier = Modifier.height(1.dp)
            .fillMaxWidth()
            .background(Color.Black))
    }
}

@Preview
@Composable
private fun CreateActivityItemPreview() {
    MindPowerTheme {
        // The preview fills the label from a string resource so the row renders with sample text.
        CreateActivityItemView(
            onClick = {},
            text = stringResource(id = R.string.text_subtitle_houses)
        )
    }
}
