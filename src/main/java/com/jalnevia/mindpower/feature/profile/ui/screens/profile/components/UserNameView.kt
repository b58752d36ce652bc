/*
 * Draws a profile header row with a camera button, the user's name and a settings button, spread
 * evenly across the full width. The premium flag changes where the dark backdrop sits: one rounded
 * purple fill behind the whole row when premium, otherwise a dark circle behind each button. Taps
 * go straight to the caller's two callbacks, and the view holds no state of its own.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.black66
import com.jalnevia.mindpower.core.ui.theme.purpleAuth
import com.jalnevia.mindpower.feature.profile.R

/**
 * The opt-in is needed for the combinedClickable call on the settings button.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserNameView(
    name: String,
    premium: Boolean,
    onPhotoClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    // The outer 18dp padding is applied before the background, so it stays outside the purple
    // fill, while the inner 8dp insets the content within it. The non-premium branch keeps both
    // paddings, so the content sits in the same place in either mode.
    val nameModifier =
        if (premium) {
            Modifier
                .padding(18.dp)
                .fillMaxWidth()
                .background(purpleAuth, RoundedCornerShape(10))
                .padding(8.dp)
        } else {
            Modifier
                .padding(18.dp)
                .fillMaxWidth()
                .padding(8.dp)
        }
    // Both buttons share this modifier, and they get the circular black66 backdrop only when the
    // user is not premium.
    val buttonsModifier =
        Modifier.let {
            if (!premium) {
                it.background(black66, CircleShape)
            } else {
                it
            }
        }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = nameModifier
    ) {
        // Four spacers with equal weight share the leftover width, so the gaps before, between and
        // after the three items are all equal.
        Spacer(Modifier.weight(1f))
        Box(
            contentAlignment = Alignment.Center,
            modifier = buttonsModifier.clickable { onPhotoClick() }.size(34.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_photo_camera),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Premium users see the title stacked above the name, which makes the column taller.
            if (premium) {
                Text(
                    text = stringResource(id = R.string.profile_premium_title),
                    style = MaterialTheme.typography.h5
                )
            }
            Text(
                text = name,
                style = MaterialTheme.typography.h2
            )
        }
        Spacer(Modifier.weight(1f))
        // Only onClick is set, so this acts as a plain click with the Button role and has no
        // long-press or double-tap action.
        Box(
            contentAlignment = Alignment.Center,
            modifier = buttonsModifier
                .combinedClickable(
                    enabled = true,
                    role = Role.Button,
                    onClick = onSettingsClick
                )
                .size(34.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_settings),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
        Spacer(Modifier.weight(1f))
    }
}
