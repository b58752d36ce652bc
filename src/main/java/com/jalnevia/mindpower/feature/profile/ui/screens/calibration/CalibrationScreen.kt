/*
 * Renders a two-step category calibration form and a waiting screen, both driven by
 * CalibrationViewModel's uiState. CalibrationScreen collects that state and packs it, with the
 * view model's toggle and save callbacks, into a CalibrationItem value. CalibrationContent
 * receives that value and picks a layout from its state number. State 0 marks categories by
 * secondaryPriority, state 1 marks them by primaryPriority and lets only the state-0 choices be
 * tapped, and a state of 2 or more shows ProgressLayout instead. The private CalibrationItem
 * composable draws each row and loads the category image with Coil.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.calibration

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.common.utils.MediaConstants
import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundImage
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.checkColor
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.purpleAuth
import com.jalnevia.mindpower.core.ui.theme.White33F8
import com.jalnevia.mindpower.feature.profile.R

/**
 * Entry composable that wires the view model to the stateless CalibrationContent, so all reads of
 * uiState and all view model calls happen here.
 */
@Composable
fun CalibrationScreen(navigateToHome: () -> Unit, viewModel: CalibrationViewModel) {
    // collectAsState makes every new uiState value recompose this function, which rebuilds the
    // CalibrationItem with fresh categories, title and button flags.
    val uiState = viewModel.uiState.collectAsState()
    // Keying the effect on state means it restarts only when the state number changes, so
    // navigateToHome runs once per move into CALIBRATION_SUCCESS rather than on every
    // recomposition.
    LaunchedEffect(key1 = uiState.value.state, block = {
        if (uiState.value.state == CALIBRATION_SUCCESS) {
            navigateToHome.invoke()
        }
    })
    // The CalibrationItem built here is the state holder that CalibrationContent takes. The
    // private composable of the same name below cannot match these positional arguments, because
    // its first parameter is a click lambda.
    CalibrationContent(
        CalibrationItem(
            uiState.value.state,
            stringResource(id = uiState.value.titleId),
            {
                // Step 0 selections go through toggleSecondaryPriority and step 1 selections
                // through togglePrimaryPriority. The index passed is the position in categories,
                // so both rely on the list order staying the same.
                if (uiState.value.state == 0) {
                    viewModel.toggleSecondaryPriority(it)
                } else {
                    viewModel.togglePrimaryPriority(it)
                }
            },
            uiState.value.categories,
            {
                // The button's enabled flag comes from uiState.btnEnable, so whether save can be
                // reached at all is decided by the view model.
                viewModel.save()
            },
            stringResource(id = uiState.value.btnTextId),
            uiState.value.btnEnable
        )
    )
}

/**
 * Stateless layout that draws everything from the CalibrationItem it is given and reports taps
 * only through item.onItemClick and item.onButtonClick.
 */
@Composable
internal fun CalibrationContent(item: CalibrationItem) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appPurple),
        contentAlignment = Alignment.TopStart
    ) {
        BackgroundImage(R.drawable.bg_calibration)
        // Any state of 2 or more replaces the whole form, so while ProgressLayout shows there is
        // no list or button to tap.
        if (item.state >= 2) {
            ProgressLayout()
        } else {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                Spacer(
                    modifier = Modifier
                        .height(44.dp)
                        .fillMaxWidth()
                )
                Text(
                    modifier = Modifier.padding(
                        start = 17.dp,
                        end = 17.dp,
                        bottom = 12.dp
                    ),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.h1,
                    text = item.title
                )
                // weight(1f) gives the list all height left after the title and button, so the
                // button stays at the bottom and a long list scrolls inside this box.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    LazyColumn {
                        // The index from itemsIndexed is what onItemClick forwards to the toggle
                        // methods, so it must match the category's position in uiState.categories.
                        itemsIndexed(item.categories) { index, category ->
                            val isCheck = when (item.state) {
                                0 -> {
                                    category.secondaryPriority == 1
                                }
                                else -> {
                                    category.primaryPriority == 1
                                }
                            }
                            // Example in state 1: a category with secondaryPriority 1 and
                            // primaryPriority 0 is clickable, unchecked and shows a grey check. A
                            // category with secondaryPriority 0 is not clickable and is drawn
                            // greyed with no check. In state 0 every row is clickable.
                            CalibrationItem(
                                onClick = { item.onItemClick(index) },
                                enableClick = item.state == 0 || category.secondaryPriority == 1,
                                imageUrl = category.image,
                                text = category.name,
                                isCheck = isCheck,
                                isTintCheck = if (item.state == 0) {
                                    false
                                } else {
                                    // A grey check marks a state-0 choice that has not yet been
                                    // picked in this step; checked rows get the white check
                                    // instead.
                                    !isCheck && category.secondaryPriority == 1
                                },
                                checkColor = if (item.state == 0) {
                                    checkColor
                                } else {
                                    purpleAuth
                                }
                            )
                        }
                    }
                }
                // The vertical padding comes before height, so the 56dp is the button itself and
                // the whole footprint is 19 + 56 + 26 = 101dp tall.
                OutlinedButton(
                    onClick = item.onButtonClick,
                    modifier = Modifier
                        .padding(
                            top = 19.dp,
                            bottom = 26.dp
                        )
                        .height(56.dp)
                        .padding(
                            start = 12.dp,
                            end = 12.dp
                        )
                        .fillMaxWidth(),
                    enabled = item.buttonEnable,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = appPurple,
                        disabledContentColor = appPurple,
                        disabledBackgroundColor = Color.LightGray
                    )
                ) {
                    // The text colour is set explicitly, so the label stays appPurple on the
                    // LightGray background even when the button is disabled.
                    Text(
                        text = item.buttonText,
                        color = appPurple,
                        style = MaterialTheme.typography.h3
                    )
                }
            }
        }
    }
}

/**
 * Waiting layout shown for states of 2 or more: a centred title above the shared
 * ProgressIndicator.
 */
@Composable
private fun ProgressLayout() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
        )
        Text(
            style = MaterialTheme.typography.h1,
            textAlign = TextAlign.Center,
            text = stringResource(R.string.calibration_progress_title),
            modifier = Modifier.padding(start = 17.dp, end = 17.dp, bottom = 12.dp)
        )
        // The weighted spacers split the free height 1:2, which places the indicator about a third
        // of the way down the space under the title.
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .weight(1f)
        )
        ProgressIndicator()
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .weight(2f)
        )
    }
}

/**
 * Draws one list row, given its click handler, enabled flag, image URL, label and check flags;
 * checkColor fills the background only when isCheck is true.
 */
@Composable
private fun CalibrationItem(
    onClick: () -> Unit, enableClick: Boolean, imageUrl: String,
    text: String, isCheck: Boolean, isTintCheck: Boolean, checkColor: Color = com.jalnevia.mindpower.core.ui.theme.checkColor
) {
    // The 79dp row plus the 1dp divider make up this 80dp height. The background is applied before
    // clickable, so the click indication is drawn over the fill.
    Column(
        modifier = Modifier
            .height(80.dp)
            .fillMaxWidth()
            .let {
                if (isCheck) {
                    it.background(checkColor)
                } else it
            }
            .clickable(
                enabled = enableClick,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .height(79.dp)
                .fillMaxWidth()
                .padding(
                    start = 17.dp,
                    top = 10.dp,
                    end = 27.dp,
                    bottom = 10.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val context = LocalContext.current
            // Coil loads imageUrl asynchronously, and crossfade fades the picture in once it
            // arrives instead of swapping it in abruptly.
            val imagePainter = rememberAsyncImagePainter(
                ImageRequest.Builder(context).data(
                    data = imageUrl
                )
                    .apply(block = { this.crossfade(true) }).build()
            )
            // The two branches differ only in the colour filter, which disabled rows get from
            // MediaConstants.COLOR_MATRIX.
            if (enableClick) {
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier.size(54.dp),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Disabled items get their image recoloured
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier.size(54.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter
                        .colorMatrix(ColorMatrix(MediaConstants.COLOR_MATRIX))
                )
            }
            // weight(1f) lets the label take the width left between the 54dp image and the 24dp
            // check box, which pushes the check to the row's end.
            Text(
                text = text,
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        end = 10.dp
                    )
                    .weight(1f),
                color = if (enableClick) Color.White else Color.LightGray,
                style = MaterialTheme.typography.h3
            )
            // The fixed 24dp box holds its width even when no icon is shown, so label widths match
            // across rows.
            Box(
                modifier = Modifier
                    .height(54.dp)
                    .width(24.dp),
                contentAlignment = Alignment.Center
            ) {
                // isCheck wins over isTintCheck. In state 1 the caller already sets isTintCheck
                // false for checked rows, so at most one icon appears.
                if (isCheck) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        tint = Color.White
                    )
                } else if (isTintCheck) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        tint = Color.LightGray
                    )
                }
            }
        }
        // A 1dp divider under each row, in White33F8.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(White33F8)
        )
    }
}

@Preview
@Composable
private fun CalibrationPreview() {
    MindPowerTheme {
    }
}
