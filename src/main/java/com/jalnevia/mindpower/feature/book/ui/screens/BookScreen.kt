/*
 * Builds the book home screen: a profile button pinned at the top end and, centered on screen, a
 * looping gear-wheels Lottie animation covered by invisible tap targets. BookScreen only forwards
 * its navigation lambdas to BookContent, which hands them to the profile button and to
 * GearClickView, so each tap area fires exactly one navigation callback. GearWheelsView picks one
 * of two frame ranges of the same animation by the app's language code, and GearClickView sizes
 * its tap areas as fractions of the screen width so they scale with the device.
 */
package com.jalnevia.mindpower.feature.book.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalnevia.mindpower.core.common.utils.AppLanguagesCode
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.ui.theme.Black00
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.book.R

@Composable
fun BookScreen(
    navToProfile: () -> Unit,
    navToCreateWish: () -> Unit,
    navToCreateNotification: () -> Unit,
    navToCategoryBook: () -> Unit,
    navToWishBoard: () -> Unit,
    navToTestYourLife: () -> Unit,
) {
    // Renames navigation targets into click callbacks: the create-activity area opens the
    // notification flow and the book area opens the book category list.
    BookContent(
        onProfileClick = navToProfile,
        onCreateWishClick = navToCreateWish,
        onCreateActivityClick = navToCreateNotification,
        onBookClick = navToCategoryBook,
        onWishBoardClick = navToWishBoard,
        onTestLifeClick = navToTestYourLife,
    )
}

@Composable
internal fun BookContent(
    onProfileClick: () -> Unit,
    onCreateWishClick: () -> Unit,
    onCreateActivityClick: () -> Unit,
    onBookClick: () -> Unit,
    onWishBoardClick: () -> Unit,
    onTestLifeClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // The top padding is applied before the 56dp height and the side padding after it, so the
        // 56dp band starts 6dp down and its content is inset 17dp at the start and 12dp at the
        // end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .padding(top = 6.dp)
                .height(56.dp)
                .padding(start = 17.dp, end = 12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weighted spacer takes all free width, which pushes the profile button to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Clipping comes before the background, so the background is drawn inside the circle
            // rather than as a square.
            IconButton(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Black00)
                    .size(56.dp),
                onClick = onProfileClick,
            ) {
                ComposableSingletonsBookScreenKt.profileIcon()
            }
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        GearWheelsView()
        GearClickView(
            onCreateWishClick = onCreateWishClick,
            onCreateActivityClick = onCreateActivityClick,
            onBookClick = onBookClick,
            onWishBoardClick = onWishBoardClick,
            onTestLifeClick = onTestLifeClick,
        )
    }
}

@Composable
private fun GearWheelsView() {
    // The raw animation holds two 320-frame ranges, and the language code chooses which one plays:
    // frames 1 to 320 when it matches RU's code, otherwise frames 321 to 640.
    val clipSpec = if (getLanguageCode() == AppLanguagesCode.RU.code)
        LottieClipSpec.Frame(1, 320)
    else
        LottieClipSpec.Frame(321, 640)
    // The composition is null until the raw resource has loaded, and nothing is drawn until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.gearwheels)
    )

    // With IterateForever, progress loops endlessly over the chosen clip range only, never the
    // full 640 frames.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        clipSpec = clipSpec,
        iterations = LottieConstants.IterateForever
    )

    // Passing progress as a lambda lets LottieAnimation read the animated value itself.
    LottieAnimation(
        composition = composition,
        progress = { progress }
    )

}

// Transparent click areas laid over the gear wheels animation
@Composable
private fun GearClickView(
    onCreateWishClick: () -> Unit,
    onCreateActivityClick: () -> Unit,
    onBookClick: () -> Unit,
    onWishBoardClick: () -> Unit,
    onTestLifeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // All tap-area sizes derive from the screen width. At 360dp wide, the side blocks are 115.2dp,
    // the small blocks 90dp, and the create-wish block is 126dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val horizontalScreenPadding = 16.dp
    val horizontalEndSpace = 32.dp
    val verticalBoardSpace = 30.dp
    val boardSideClickBlockSize = screenWidth * 0.32f
    val smallBoardClickBlockSize = screenWidth * 0.25f
    Box(
        modifier = modifier
            .padding(start = horizontalScreenPadding, end = horizontalEndSpace)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier
                .padding(start = horizontalScreenPadding, end = horizontalEndSpace)
                .fillMaxSize()
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Weighted spacers above and below the two rows split the leftover height equally,
            // which centers the rows vertically.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .padding(end = verticalBoardSpace, bottom = verticalBoardSpace)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Center
            ) {
                // alignBy lines up one point of each box across the row. This box's line sits one
                // ninth of its height down, while the next box's line is its bottom. At 360dp,
                // that places this box's top 113.2dp (126 − 12.8) below the create-wish box's top.
                Box(
                    modifier = Modifier
                        .size(boardSideClickBlockSize)
                        .alignBy { it.measuredHeight / 9 }
                        .clickable(onClick = onCreateActivityClick)
                )
                Box(
                    modifier = Modifier
                        .size(screenWidth * 0.35f)
                        .alignBy { it.measuredHeight }
                        .clickable(onClick = onCreateWishClick)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                // This box's alignment line is its bottom edge and the test-life box's line is a
                // tenth of its height. At 360dp, that places the test-life box 81dp (90 − 9)
                // lower.
                Box(
                    modifier = Modifier
                        .clickable(onClick = onBookClick)
                        .size(smallBoardClickBlockSize)
                        .alignBy { it.measuredHeight }
                )
                Box(
                    modifier = Modifier
                        .clickable(onClick = onTestLifeClick)
                        .size(smallBoardClickBlockSize)
                        .alignBy { it.measuredHeight / 10 }
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        }
        // This box sits outside the Column and is placed directly against the outer Box's center
        // end, inset 30dp from the end, so its position does not depend on the rows.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = verticalBoardSpace)
                .size(boardSideClickBlockSize)
                .clickable(onClick = onWishBoardClick)
        )
    }
}

@Preview
@Composable
private fun BookPreview() {
    MindPowerTheme {

    }
}
