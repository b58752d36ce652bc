/*
 * Shows a screen where the user picks one of nine spheres over a blurred full-screen background,
 * then continues with the chosen sphere's index. SpheresScreen only forwards its navigation
 * callback to SpheresContent, which holds the selection as local state. Each CheckCard toggles
 * that state, and the Next button is enabled only while a sphere is selected. The selection is
 * kept with remember, so it resets whenever the composable leaves composition.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.spheres

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.ui.components.buttons.WhiteButton
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.wishBoard.R
import com.jalnevia.mindpower.feature.wishBoard.getSphere
import com.jalnevia.mindpower.feature.wishBoard.ui.components.CheckCard

@Composable
fun SpheresScreen(navToCreateWish: (Int) -> Unit) {
    SpheresContent(navToCreateWish)
}

@Composable
internal fun SpheresContent(onNextClick: (Int) -> Unit){
    // Null means nothing is selected. Holding a single index keeps the choice exclusive, so
    // tapping another card replaces the previous pick.
    var selectedSphere by remember { mutableStateOf<Int?>(null) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is drawn first so it sits behind everything else, and Crop fills the screen
        // while keeping the image's aspect ratio.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.raw.blur_background),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // The insets keep the title and button clear of the system bars, and BottomCenter pins the
        // Next button over the bottom of the list.
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(20.dp),
                    text = stringResource(R.string.sphere_title),
                    color = Color.White,
                    fontSize = 30.sp
                )
                LazyColumn() {
                    item {
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    // The same index, 0 to 8, both looks up the sphere's image and name and
                    // becomes the value that Next passes on.
                    items(9) { index ->
                        val sphere = getSphere(index)
                        val isCheck = selectedSphere == index
                        CheckCard(
                            // Tapping the selected sphere again clears the selection
                            onClick = { selectedSphere = if (isCheck) null else index },
                            image = sphere.image,
                            text = stringResource(sphere.nameId),
                            isCheck = isCheck
                        )
                    }
                    // This tall bottom spacer lets the last card scroll above the overlaid Next
                    // button instead of staying hidden beneath it.
                    item{
                        Spacer(modifier = Modifier.height(100.dp))
                    }
                }
            }
            // The button stays disabled until a sphere is chosen, and the let also skips the
            // callback on null. For example, with card 3 selected a tap calls onNextClick(3).
            WhiteButton(
                text = stringResource(R.string.wish_board_btn_next),
                enabled = selectedSphere != null,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 23.dp),
                onClick = {
                    selectedSphere?.let {
                        onNextClick(it)
                    }
                },
            )
        }
    }
}

/**
 * The empty callback means tapping Next does nothing in the preview.
 */
@Preview()
@Composable
private fun SpheresPreview() {
    MindPowerTheme {
        SpheresScreen({})
    }
}
