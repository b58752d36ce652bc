/*
 * Draws a round, outlined button with two states, chosen by `showDownload`. While a download runs,
 * the button is disabled and shows a "downloading" label next to a spinner. Otherwise it is
 * enabled, shows a "read" label and calls `onClick` when pressed. The preview renders only the
 * read state.
 */
package com.jalnevia.mindpower.feature.book.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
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

import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.appPurpleB3
import com.jalnevia.mindpower.core.ui.theme.whiteTransparent70
import com.jalnevia.mindpower.feature.book.R

@Composable
fun DownloadAndReadButton(
    onClick: () -> Unit,
    showDownload: Boolean,
    modifier: Modifier = Modifier,
) {
    // `enabled` is the inverse of `showDownload`, so taps are ignored during a download. In that
    // state the disabled colours apply, which gives the button a translucent white background.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = !showDownload,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            contentColor = appPurpleB3,
            disabledBackgroundColor = whiteTransparent70,
            disabledContentColor = appPurple,
        ),
    ) {
        // Both branches set the text colour to `appPurple` themselves. Because of this, the
        // button's `contentColor` and `disabledContentColor` do not change how the label looks.
        if (showDownload) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 16 dp padding on each side keeps the label away from the button's edge and
                // from the spinner that follows it in the row.
                Text(
                    text = stringResource(R.string.book_downloading),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    color = appPurple,
                    style = MaterialTheme.typography.h3,
                )
                ProgressIndicator(
                    modifier = Modifier
                        .size(40.dp),
                )
            }
        } else {
            Text(
                text = stringResource(R.string.book_btn_read),
                color = appPurple,
                style = MaterialTheme.typography.h3,
            )
        }
    }
}

/**
 * The button is wrapped in `MindPowerTheme` so that the `h3` typography resolves. It is given a
 * fixed size of 176 by 48 dp.
 */
@Preview
@Composable
private fun downloadAndReadButton() {
    MindPowerTheme {
        DownloadAndReadButton(
            onClick = {},
            showDownload = false,
            modifier = Modifier
                .width(176.dp)
                .height(48.dp),
        )
    }
}
