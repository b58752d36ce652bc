/*
 * Shows a modal dialog telling the user there is no connection, with a close button, an icon and a
 * message on a rounded gray panel. Tapping the close button and dismissing the dialog both call
 * the same `onCloseClick` callback. A preview renders it inside the app theme.
 */
package com.jalnevia.mindpower.core.ui.components.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.grayD25

/**
 * `onDismissRequest` and the close button both get `onCloseClick`, so the caller must hide the
 * dialog in that callback. `textRes` swaps in another message while keeping the layout.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoConnectionDialog(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes textRes: Int = R.string.keys_no_connection,
) =
    AlertDialog(
        onDismissRequest = onCloseClick,
        modifier = modifier,
        properties = DialogProperties(),
    ) {
        // `Box` stacks its children, so the close button is pinned to the panel's top-end corner,
        // apart from the column.
        Box(
            modifier =
                Modifier.background(
                    color = grayD25,
                    shape = RoundedCornerShape(10.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The 5dp padding keeps the button off the rounded corner of the 10dp background
            // shape.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 5.dp, end = 5.dp),
            ) {
                Icon(Icons.Filled.Close, "", tint = Color.White)
            }
            // The column's alignment is `Start`, so the icon overrides it to center itself.
            Column(
                modifier = Modifier.padding(horizontal = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The three spacers (37, 23 and 35 dp) set the vertical rhythm above the icon,
                // between icon and text, and below the text.
                Spacer(Modifier.height(37.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_no_connection),
                    "",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    tint = Color.White,
                )
                Spacer(Modifier.height(23.dp))

                // `TextAlign.Center` centers each line within the text's own width, inside the
                // 40dp side padding.
                Text(
                    text = stringResource(textRes),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 14.sp),
                )
                Spacer(Modifier.height(35.dp))
            }
        }
    }

@Preview
@Composable
private fun NoConnectionDialogPreview() {
    // The no-op callback means the preview dialog cannot be closed.
    MindPowerTheme { NoConnectionDialog(onCloseClick = {}) }
}
