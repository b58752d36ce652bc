/*
 * Builds the Compose UI for an audio player screen. PlayerScreen reads the view model's uiState,
 * copies every field into a PlayerContentItem and routes each user action back to a view model
 * method. PlayerContent keeps one piece of local state, a flag for whether the settings sheet is
 * shown, and passes it to both the control panel and the sheet so they stay in step. Inside a
 * full-screen Box it draws an optional background image, a bottom-aligned column holding the
 * controls and the animated pitch/speed sheet, and finally the top bar.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.components.PlayerSlider
import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundImage
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.appRed
import com.jalnevia.mindpower.core.ui.theme.blackB3
import com.jalnevia.mindpower.core.ui.theme.purpleAuth
import com.jalnevia.mindpower.feature.player.R

/**
 * Connects the view model to the stateless content: state flows down as plain values and every
 * callback goes back up to a view model method.
 */
@Composable
fun PlayerScreen(
    viewModel: PlayerViewModel,
    onCloseClick: () -> Unit = {}
) {
    // collectAsState without an initial value relies on uiState being a StateFlow, so the first
    // frame shows its current value. Reading state.value below subscribes this composable, so it
    // recomposes on each new emission.
    val state = viewModel.uiState.collectAsState()
    PlayerContent(
        PlayerContentItem(
            onBackClick = onCloseClick,
            title = state.value.header,
            isSaved = state.value.isLocalSaved,
            onSavedClick = { viewModel.updateAudioStatus() },
            image = state.value.image,
            name = state.value.name,
            description = state.value.description,
            isPlay = state.value.isPlay,
            onPlayClick = { viewModel.play() },
            currentTime = state.value.currentTime,
            duration = state.value.duration,
            positionSlider = state.value.position,
            onPositionChange = { viewModel.position(it) },
            favorite = state.value.favorite,
            onFavoriteClick = { viewModel.favorite() },
            speed = state.value.speed,
            speedText = state.value.speedText,
            onSpeedChange = { viewModel.speed(it) },
            pitch = state.value.pitch,
            pitchText = state.value.pitchText,
            onPitchChange = { viewModel.pitch(it) },
            isReplay = state.value.isReplay,
            onReplayClick = viewModel::replay
        )
    )
}

/**
 * Lays out the whole screen from one item; apart from the settings flag it holds no state, so
 * everything shown comes from the caller.
 */
@Composable
internal fun PlayerContent(
    item: PlayerContentItem
) {
    // A plain remember keeps the flag across recompositions but not across configuration changes.
    // It starts false, so the settings sheet begins collapsed.
    val settingsShow = remember { mutableStateOf(false) }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(purpleAuth)) {
        // With no image only the purpleAuth background colour shows.
        item.image?.let {
            BackgroundImage(image = it)
        }
        // The weighted spacer takes all height left over, which pins the control panel and the
        // settings sheet to the bottom edge.
        Column(
            modifier = Modifier.align(alignment = Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom
        ) {
            Spacer(modifier = Modifier.weight(1f))
            PlayerControlPanel(
                PlayerControlPanelItem(
                    item.name,
                    item.description,
                    item.currentTime,
                    item.duration,
                    item.positionSlider,
                    item.onPositionChange,
                    {
                        // Flips the flag. The same value highlights the settings button and sets
                        // the sheet's target height, so one tap changes both.
                        settingsShow.value = !settingsShow.value
                    },
                    settingsShow.value,
                    item.isPlay,
                    item.onPlayClick,
                    item.favorite,
                    item.onFavoriteClick,
                    item.isReplay,
                    item.onReplayClick
                )
            )
            // The sheet sits below the panel in the same column, so as its height grows from 0 to
            // 180 dp the panel is pushed upward instead of being covered.
            AudioSettings(
                AudioSettingsItem(
                    item.pitch,
                    item.pitchText,
                    item.onPitchChange,
                    item.speed,
                    item.speedText,
                    item.onSpeedChange,
                    settingsShow.value
                )
            )
        }
        // Declared after the column so it is drawn on top in the Box's z-order and stays tappable
        // over the image.
        PlayerTopBar(
            onBackClick = item.onBackClick,
            title = item.title,
            isSaved = item.isSaved,
            onSavedClick = item.onSavedClick,
        )
    }
}

/**
 * A 56 dp row placed below the status bar. The title column takes the weighted width between the
 * two equal-size icon buttons, so the title stays centered on screen.
 */
@Composable
private fun PlayerTopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    title: String,
    isSaved: Boolean,
    onSavedClick: () -> Unit
) {
    Row(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(Paddings.PADDING_56),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBackClick) {
            Icon(
                imageVector = Icons.Rounded.ArrowBack,
                contentDescription = null,
                tint = Color.White
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center
            )
        }
        // The icon only shows isSaved. Toggling it is up to onSavedClick, so the icon changes only
        // after the caller's state changes.
        IconButton(onClick = onSavedClick) {
            Icon(
                painter = painterResource(
                    if (isSaved) MPIcons.localSaved else MPIcons.localNotSaved
                ),
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

/**
 * Shows the track name and description, the favorite toggle, the seek slider and the settings,
 * play and replay buttons, all taken from the item.
 */
@Composable
private fun PlayerControlPanel(
    item: PlayerControlPanelItem
) {
    Column(
        modifier = Modifier.padding(
            top = Paddings.PADDING_8,
            start = Paddings.PADDING_18,
            end = Paddings.PADDING_26,
            bottom = Paddings.PADDING_26
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The weight lets the text column use all width the favorite button leaves free, so
            // long names wrap rather than push the button off screen.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = item.name,
                    modifier = Modifier.padding(
                        start = Paddings.PADDING_12,
                        end = Paddings.PADDING_12
                    ),
                    style = MaterialTheme.typography.h2
                )
                Spacer(modifier = Modifier.height(Paddings.PADDING_4))
                Text(
                    text = item.description,
                    modifier = Modifier.padding(
                        start = Paddings.PADDING_12,
                        end = Paddings.PADDING_12
                    ),
                    style = MaterialTheme.typography.h4
                )
            }
            // Shows the like or dislike icon from item.favorite. The click only reports the tap
            // and the icon follows the next state.
            IconButton(onClick = item.onFavoriteClick) {
                Icon(
                    painter = painterResource(
                        if (item.favorite) MPIcons.like else MPIcons.dislike
                    ),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
        Spacer(modifier = Modifier.height(Paddings.PADDING_30))
        // Position and times are passed through unchanged. Each drag reports the new position
        // through onPositionChange.
        PlayerSlider(
            currentTime = item.currentTime,
            duration = item.duration,
            position = item.positionSlider,
            onPositionChange = item.onPositionChange
        )
        Spacer(modifier = Modifier.height(Paddings.PADDING_10))
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // While the settings sheet is open this button gets a red circular background, marking
            // it as the toggle that closes it.
            IconButton(
                modifier = if (item.settingsShow) {
                    Modifier.background(color = appRed, shape = CircleShape)
                } else Modifier,
                onClick = item.onSettingsShowClick
            ) {
                Icon(
                    imageVector = Icons.Rounded.Settings,
                    contentDescription = null,
                    tint = Color.White
                )
            }
            // This spacer and the one after the play button both have weight 1f, so they split the
            // free width equally and keep play centered between settings and replay.
            Spacer(
                modifier = Modifier
                    .height(Paddings.PADDING_8)
                    .weight(1f),
            )
            IconButton(
                onClick = item.onPlayClick
            ) {
                // Shows pause while playing and play otherwise, so the same click handler serves
                // both actions.
                Icon(
                    painter = painterResource(if (item.isPlay) MPIcons.pause else MPIcons.play),
                    contentDescription = null,
                    modifier = Modifier.size(Paddings.PADDING_40),
                    tint = Color.White
                )
            }
            Spacer(
                modifier = Modifier
                    .height(Paddings.PADDING_8)
                    .weight(1f)
            )
            IconButton(
                onClick = item.onReplayClick
            ) {
                // The inner padding plus the 24 dp size sets the icon's footprint. The red tint is
                // the only sign that replay is on.
                Icon(
                    painter = painterResource(R.drawable.ic_replay),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(Paddings.PADDING_12)
                        .size(Paddings.PADDING_24),
                    tint = if (item.isReplay) appRed else Color.White
                )
            }
        }
    }
}

/**
 * A collapsible panel with a pitch slider and a speed slider. It never leaves composition; it only
 * animates its height, so the sliders keep their layout while hidden.
 */
@Composable
private fun AudioSettings(item: AudioSettingsItem) {
    // Animates toward 180 dp when show becomes true and back to 0 dp when it becomes false, easing
    // between the two each time the flag flips.
    val heightAnimate by animateDpAsState(
        targetValue = if (item.show) 180.dp else 0.dp, label = ""
    )
    // Height is applied before padding, so the padding sits inside the animated 180 dp. That
    // leaves 180 − 24 − 50 = 106 dp for both slider groups and the gap between them.
    Column(
        modifier = Modifier
            .background(color = blackB3)
            .height(heightAnimate)
            .fillMaxWidth()
            .padding(
                top = Paddings.PADDING_24,
                start = Paddings.PADDING_18,
                end = Paddings.PADDING_24,
                bottom = Paddings.PADDING_50
            )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.player_pitсh_title),
                    style = MaterialTheme.typography.h4,
                    modifier = Modifier.padding(start = Paddings.PADDING_8),
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = item.pitchText,
                    style = MaterialTheme.typography.h4
                )
            }
            // With steps = 31 the slider has 33 positions from 0.85 to 1.15, i.e. 32 intervals of
            // 0.30 / 32 = 0.009375. A drag snaps, for example, to 1.0 − 0.009375 ≈ 0.9906 or to
            // 1.0.
            androidx.compose.material.Slider(
                value = item.pitch,
                onValueChange = item.onPitchChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Paddings.PADDING_24),
                valueRange = 0.85f..1.15f,
                steps = 31,
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = Color.White,
                    inactiveTrackColor = Color.White,
                    activeTickColor = Color.White,
                    inactiveTickColor = Color.White,
                )
            )
        }

        // A flexible gap of 8 to 38 dp between the two groups. It soaks up the leftover height so
        // the speed group sits near the bottom padding.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = Paddings.PADDING_8, max = Paddings.PADDING_38)
        )
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.player_speed_title),
                    style = MaterialTheme.typography.h4,
                    modifier = Modifier.padding(start = Paddings.PADDING_8),
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = item.speedText,
                    style = MaterialTheme.typography.h4
                )
            }
            // A continuous slider with no steps. The lower bound is 0.001 rather than 0, so the
            // value it reports is never zero.
            androidx.compose.material.Slider(
                value = item.speed,
                onValueChange = item.onSpeedChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Paddings.PADDING_24),
                valueRange = 0.001f..2f,
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = Color.White,
                    inactiveTrackColor = Color.White,
                    activeTickColor = Color.White,
                    inactiveTickColor = Color.White,
                )
            )
        }
    }
}

/**
 * Preview of the theme wrapper only; it renders no player content.
 */
@Preview(showBackground = true)
@Composable
fun PlayerPreview() {
    MindPowerTheme {
    }
}
