/*
 * Draws a full-width header row that vertically centers a white 20sp title, read from a string
 * resource, with an add button pushed to the far right. The caller supplies the click handler and
 * can hide the button through btnVisible. A private preview shows it inside the app theme.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.ui.components.buttons.FabAdd
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.wishBoard.R

@Composable
fun MyImagesView(
    onClick: () -> Unit,
    btnVisible: Boolean = true,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.wish_board_my_images),
            color = Color.White,
            fontSize = 20.sp
        )
        // The weight(1f) spacer takes all leftover width, so the button stays flush right; without
        // it the button would sit right after the text.
        Spacer(Modifier.weight(1f))
        // When hidden, only the title and spacer remain and the row still fills the width.
        if (btnVisible)
            FabAdd(onClick)
    }
}

@Preview(showBackground = true)
@Composable
private fun MyImagesView() {
    MindPowerTheme {
        // Only onClick is passed, so the preview shows the button.
        MyImagesView(onClick = {})
    }
}
