/*
 * Renders a titled profile menu section and its rows with Jetpack Compose. ProfileMenuView pads a
 * column, draws the title in the h3 style, then runs the caller's content lambda in an inner
 * column, so rows such as ProfileMenuItem stack beneath the heading. ProfileMenuItem draws one
 * tappable row with an optional icon, a title resource and a trailing arrow, followed by a thin
 * divider.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.White80F8
import com.jalnevia.mindpower.feature.profile.R

@Composable
fun ProfileMenuView(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) = Column(modifier = Modifier.padding(start = 17.dp, top = 14.dp, end = 17.dp, bottom = 8.dp)) {
    Text(text = title, style = MaterialTheme.typography.h3)
    // Content runs in this inner column's ColumnScope, so it stacks top-down and start-aligned
    // under the title.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        content()
    }
}

@Composable
fun ProfileMenuItem(
    onClick: () -> Unit,
    @DrawableRes icon: Int?,
    @StringRes title: Int,
) = with(MaterialTheme) {
    // This outer padding sits outside the clickable Row, so that margin does not respond to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 17.dp, top = 8.dp, end = 17.dp, bottom = 8.dp)
    ) {
        // clickable is applied before the inner padding, so the tap area includes the 12dp top and
        // bottom padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(start = 6.dp, top = 12.dp, end = 2.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon drops both the icon and its 18dp spacer, so the title starts right at
            // the row's 6dp start padding.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(18.dp))
            }
            Text(
                text = stringResource(id = title),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.h3
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_navigate_next),
                contentDescription = null,
                tint = Color.White
            )
        }
        // This 1dp box filled with White80F8 is the divider drawn under each item.
        Box(
            modifier = Modifier
                .padding(bottom = 3.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(White80F8)
        )
    }
}
