/*
 * Renders the full-screen error state of wish creation: a white cloud-off icon stacked above a
 * centered error message on the app's purple background. The page takes no parameters and holds no
 * state, so whatever screen shows it decides when the failure applies. The preview renders it
 * inside the app theme.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.wishes.R

@Composable
internal fun CreateWishFailurePage() {
    // The column fills the screen and centers its children on both axes, so the icon and the
    // message sit together as one block in the middle.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appPurple),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_cloud_off),
            contentDescription = null,
            modifier = Modifier.size(160.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.wishes_c_error),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
    }
}

@Composable
@Preview
private fun CreateWishFailurePagePreview() {
    // The theme wrapper lets MaterialTheme.typography resolve to the app's styles in the preview
    // rather than the Material defaults.
    MindPowerTheme {
        CreateWishFailurePage()
    }
}
