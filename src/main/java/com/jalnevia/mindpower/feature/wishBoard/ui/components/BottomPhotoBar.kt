/*
 * Draws a 56dp bottom bar with a share button, a label for the number of selected images, and a
 * delete button. The bar keeps no state of its own: the caller supplies the count and both click
 * handlers, and it redraws whenever the count changes. A preview shows it inside the app theme.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.gray00
import com.jalnevia.mindpower.feature.wishBoard.R

@Composable
fun BottomPhotoBar(
    onShareClick: () -> Unit,
    onDeleteClick: () -> Unit,
    count: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so anything it adds, such as padding, sits
    // outside the gray background and the fixed height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(gray00),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onShareClick) {
            Icon(
                imageVector = Icons.Default.Share,
                contentDescription = null,
                tint = Color.White
            )
        }

        // weight(1f) gives the label all the width left between the two icon buttons, which pushes
        // the buttons to the edges and leaves Center arrangement no spare space to use. The count
        // goes into the string resource as text, so 3 becomes "3".
        Text(
            text = stringResource(R.string.wish_board_selected_images, count.toString()),
            modifier = Modifier.weight(1f),
            color = Color.White
        )

        IconButton(onClick = onDeleteClick) {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

/**
 * The preview uses a count of 1 and empty click handlers.
 */
@Preview
@Composable
private fun BottomPhotoBarPreview() {
    MindPowerTheme {
        BottomPhotoBar(
            onShareClick = { },
            count = 1,
            onDeleteClick = { }
        )
    }
}
