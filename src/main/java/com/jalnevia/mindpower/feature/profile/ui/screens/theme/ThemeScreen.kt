/*
 * Renders the theme picker screen: ThemesScreen collects the view model's UI state, maps it into
 * one ThemesContentItem and passes view-model methods in as its callbacks. ThemesContent draws
 * only from that item. When the selected theme has a video URL, it plays in a muted, looping
 * ExoPlayer behind the controls; otherwise the theme's image is shown. Slider moves go to
 * soundVolume, and the apply button calls applyNewTheme. A later state whose saveState is SAVE
 * triggers navigateToNext.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundImage
import com.jalnevia.mindpower.core.ui.theme.AppMagenta
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.Black0F
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.ThemesGrayText
import com.jalnevia.mindpower.feature.profile.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.launch

@Composable
fun ThemesScreen(viewModel: ThemesViewModel, navBack: (() -> Unit)?, navigateToNext: () -> Unit) {
    // Collection pauses while the lifecycle is below STARTED, so background screens do not receive
    // updates.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // The constant key makes this effect run once each time the screen enters composition, putting
    // the theme row back at its first item.
    LaunchedEffect(null) {
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
    }

    // Keyed on the whole state value, so it reruns on every change to any field. It navigates
    // whenever saveState is SAVE at that moment.
    LaunchedEffect(state.value) {
        if (state.value.saveState == SaveThemeState.SAVE) navigateToNext.invoke()
    }

    // Arguments are positional up to volume. The trailing lambda fills onApplyClick. loading is
    // true only while the state is ThemesState.LOADING.
    ThemesContent(
        ThemesContentItem(
            state.value.state == ThemesState.LOADING,
            listState,
            state.value.themes,
            state.value.selectedTheme,
            state.value.volume,
            onValueChange = viewModel::soundVolume,
            onCloseClick = navBack,
            onThemeClick = viewModel::switchTheme,
            applyEnabled = state.value.btnEnabled,
        ) { viewModel.applyNewTheme() }
    )
}

/**
 * Holds no UI state of its own besides the video player and the URL last loaded into it.
 * Everything else, including volume and button state, comes from themesContentItem, and changes
 * are reported back through its callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemesContent(
    themesContentItem: ThemesContentItem
) {
    val context = LocalContext.current
    // Remembers which URL is already in the player, so recompositions with the same theme do not
    // reload the video.
    var currentDataSource by remember { mutableStateOf("") }
    // Built once per composition of this screen. REPEAT_MODE_ONE loops the current video, and
    // volume 0 keeps the background video silent.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0.0f
            prepare()
        }
    }
    // The player is released when the screen leaves composition.
    DisposableEffect(exoPlayer) { onDispose { exoPlayer.release() } }

    // A new URL is loaded only when it is non-null and differs from the last one. For example,
    // theme A with URL "a" loads "a". Choosing an image-only theme leaves "a" in the player but
    // hides the video view at the branch below. Going back to A then shows the view again without
    // reloading.
    if (currentDataSource != themesContentItem.selectedTheme?.video?.url &&  themesContentItem.selectedTheme?.video?.url != null) {
        currentDataSource = themesContentItem.selectedTheme?.video?.url ?: ""
        val mediaItem = MediaItem.Builder().setUri(themesContentItem.selectedTheme?.video?.url).build()

        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.play()
    }

    Box(modifier = Modifier.background(Black0F)) {
        // Inside apply, video and image refer to the selected theme's fields. With no selected
        // theme, only the Black0F background shows.
        themesContentItem.selectedTheme?.apply {
            if (video?.url != null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                    contentAlignment = Alignment.Center
                ) {
                    // The factory runs once for this AndroidView and attaches the shared player.
                    // Later media changes go through exoPlayer, not through this view.
                    AndroidView(
                        factory = { StyledPlayerView(context).apply {
                            player = exoPlayer
                            useController = false
                            // Zoom mode fills the whole box while keeping the aspect ratio,
                            // cropping the video edges.
                            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        } }
                    )
                }
            }
            else {
                BackgroundImage(image = image.url)
            }
        }

        // Declared after the background inside the same Box, so the whole form draws over the
        // video or image.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = Paddings.PADDING_64),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = Paddings.PADDING_16),
                text = stringResource(id = R.string.theme_title_h1),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.h1
            )
            Spacer(modifier = Modifier.height(Paddings.PADDING_34))
            // The minimum height, with bottom-start alignment, keeps the subtitle sitting on the
            // same baseline area even when it takes one line.
            Box(
                modifier = Modifier.defaultMinSize(minHeight = Paddings.PADDING_32),
                contentAlignment = Alignment.BottomStart
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = Paddings.PADDING_16),
                    text = stringResource(id = R.string.theme_title_h3),
                    style = MaterialTheme.typography.h3
                )
            }
            Spacer(modifier = Modifier.height(Paddings.PADDING_18))
            LazyRow(
                state = themesContentItem.listState,
                contentPadding = PaddingValues(horizontal = Paddings.PADDING_8)
            ) {
                // Each entry is built by creating a ThemeItemContent over the full theme list and
                // the content item, then invoking it with the entry's index.
                items(themesContentItem.themes.size) { index ->
                    with(ThemeItemContent(themesContentItem.themes, themesContentItem)) { invoke(index) }
                }
                // The spinner is appended after the themes already present, so loaded items stay
                // visible while more load.
                if (themesContentItem.loading) {
                    item {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = Paddings.PADDING_8),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                color = Color.White
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(Paddings.PADDING_24))
            Text(
                modifier = Modifier
                    .padding(horizontal = Paddings.PADDING_16),
                text = stringResource(id = R.string.theme_audio_title),
                style = MaterialTheme.typography.h2
            )
            Spacer(modifier = Modifier.height(Paddings.PADDING_8))
            Text(
                modifier = Modifier
                    .padding(start = Paddings.PADDING_16, end = Paddings.PADDING_16),
                text = stringResource(id = R.string.theme_audio_default_volume),
                color = ThemesGrayText,
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.heightIn(max = Paddings.PADDING_8))
            Row(
                modifier = Modifier.padding(start = Paddings.PADDING_16, end = Paddings.PADDING_16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Any volume above zero shows the sound icon. Exactly 0 shows the muted icon, so
                // 0.01 still counts as on.
                Icon(
                    painter = painterResource(
                        id = if (themesContentItem.volume > 0F) R.drawable.ic_theme_volume
                        else R.drawable.ic_theme_volume_off
                    ),
                    contentDescription = null,
                    tint = Color.White
                )
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Uses the Slider's default 0..1 range. The value comes only from state, so
                    // the slider moves only after the view model updates volume through
                    // onValueChange.
                    Slider(
                        value = themesContentItem.volume,
                        onValueChange = themesContentItem.onValueChange,
                        colors = SliderDefaults.colors(
                            Color.White, AppMagenta, Color.White, Color.LightGray
                        ),
                        thumb = {
                            SliderDefaults.Thumb(
                                interactionSource = remember { MutableInteractionSource() },
                                modifier = Modifier
                                    .padding(start = Paddings.PADDING_8),
                                colors = SliderDefaults.colors(
                                    Color.Transparent, Color.Transparent, Color.White, Color.LightGray
                                ),
                                thumbSize = DpSize(0.dp, 0.dp)
                            )
                        }
                    )
                    // Overlaid on the slider in the same Box. Inside 12 dp of horizontal padding,
                    // the inner box takes 25% of the width with its image aligned to the end,
                    // placing the marker about a quarter of the way along.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Paddings.PADDING_12)
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.25f)
                                .padding(top = Paddings.PADDING_0_5),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_default_indicator),
                                contentDescription = ""
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(Paddings.PADDING_24))
            // With material buttonColors taking background, content, disabled background, then
            // disabled content, the button is white when enabled and purple when disabled.
            OutlinedButton(
                onClick = themesContentItem.onApplyClick,
                modifier = Modifier
                    .height(Paddings.PADDING_56)
                    .padding(start = Paddings.PADDING_16, end = Paddings.PADDING_16)
                    .fillMaxWidth(),
                enabled = themesContentItem.applyEnabled,
                shape = CircleShape,
                border = BorderStroke(1.dp, Color.White),
                colors = ButtonDefaults.buttonColors(
                    Color.White, appPurple, appPurple, Color.White
                )
            ) {
                // Set explicitly to match the button: purple text on white when enabled, white on
                // purple when disabled.
                Text(
                    text = stringResource(id = R.string.theme_btn_apply),
                    color = if (themesContentItem.applyEnabled) appPurple else Color.White
                )
            }
            // Leaves between 8 and 56 dp of space below the apply button.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(Paddings.PADDING_8, Paddings.PADDING_56)
            )
        }
        // The close button appears only when a back action was supplied. Drawn last in the Box and
        // aligned top-end, it sits above the scrolling column.
        themesContentItem.onCloseClick?.let {
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = Paddings.PADDING_64, end = Paddings.PADDING_18),
                onClick = themesContentItem.onCloseClick
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close), contentDescription = null
                )
            }
        }
    }
}

/**
 * The empty theme list and null selection mean no video loads, so the preview shows the plain
 * Black0F background with the controls.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun ThemeScreenPreview() {
    MindPowerTheme {
        ThemesContent(
            themesContentItem = ThemesContentItem(
                loading = false,
                listState = rememberLazyListState(),
                themes = emptyList(),
                selectedTheme = null,
                volume = 0.5f,
                onValueChange = {},
                onCloseClick = {},
                onThemeClick = {},
                applyEnabled = true,
                onApplyClick = {}
            )
        )
    }
}
