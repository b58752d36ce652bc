/*
 * Renders one horizontal row for an audio item: a round play/pause button on the left, a clickable
 * title and description block that takes the remaining width, and a trailing save-state icon that
 * appears only when a download callback is supplied. The composable keeps no state of its own. The
 * caller owns isPlay and isSaved and must recompose with new values after the callbacks fire for
 * either icon to change.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.WhiteB5
import com.jalnevia.mindpower.core.ui.theme.whiteF2

/**
 * Null name or description is shown as an empty Text rather than hiding it, so the row keeps its
 * layout. isSaved has no visible effect unless onDownload is non-null.
 */
@Composable
fun AudioPlayBox(
    onCardClick: () -> Unit,
    onPlayClick: () -> Unit,
    isPlay: Boolean,
    name: String?,
    description: String?,
    isSaved: Boolean = false,
    onDownload: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .padding(vertical = Paddings.PADDING_3)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        IconButton(
            onClick = onPlayClick,
            modifier = Modifier.size(Dimens.DIMEN_44)
        ) {
            // The icon fills the 44-size button. It paints a translucent white circle behind
            // itself and then insets its content by PADDING_12, so the glyph sits smaller inside
            // the circle. Background comes before padding so the circle covers the full button
            // area.
            Icon(
                painter = painterResource(id = if (isPlay) R.drawable.ic_pause else R.drawable.ic_play),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Color.White.copy(alpha = 0.4f),
                        shape = CircleShape
                    )
                    .padding(Paddings.PADDING_12),
                tint = Color.White,
            )
        }

        // weight(1f) gives this column all width left after the fixed 44-size buttons. clickable
        // is applied after padding, so the horizontal padding lies outside the tap area.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Paddings.PADDING_10)
                .clickable(onClick = onCardClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name.orEmpty(),
                color = whiteF2,
                style = MaterialTheme.typography.h3
            )

            Text(
                text = description.orEmpty(),
                color = WhiteB5,
                style = MaterialTheme.typography.h5
            )
        }
        // Besides hiding the button, the null check lets Kotlin smart-cast onDownload to a
        // non-null function for onClick.
        if (onDownload != null) {
            IconButton(
                onClick = onDownload,
                modifier = Modifier.size(Dimens.DIMEN_44)
            ) {
                Icon(
                    painter = painterResource(if (isSaved) MPIcons.localSaved else MPIcons.localNotSaved),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.DIMEN_20),
                    tint = Color.White
                )
            }
        }
    }
}

@Preview
@Composable
private fun MeditationDetailPreview() {
    MindPowerTheme {
    }
}
