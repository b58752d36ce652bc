/*
 * Renders the detail page for one meditation: a header image with its name and description, a list
 * of audio rows, extra text, and a top bar for saving. A stateful wrapper collects the view
 * model's state and its no-connection message, asks the view model to load the meditation once per
 * id, and packs state fields and view-model calls into one MeditationDetailContentItem. The
 * stateless content composable only reads that item and reports clicks back through its lambdas.
 * Play, pause, save and delete all route to the view model, and the category name travels with the
 * save and play calls.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.model.Audio
import com.jalnevia.mindpower.core.model.Meditation
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.components.AudioPlayBox
import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundImage
import com.jalnevia.mindpower.core.ui.components.bars.TopBarWithLocalSaved
import com.jalnevia.mindpower.core.ui.components.dialogs.NoConnectionDialog
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.purpleAuth
import com.jalnevia.mindpower.core.ui.theme.white27F

/**
 * Recomposes whenever the view model's state flow emits, and rebuilds the content item from the
 * latest snapshot each time.
 */
@Composable
fun MeditationDetailScreen(
    meditationId: Int,
    categoryName: String,
    viewModel: MeditationDetailViewModel,
    navBack: () -> Unit,
    navigateToPlayer: (Int) -> Unit,
) {

    // viewState uses property delegation, so every read gives the current value; noConnectionState
    // is kept as a State object and read through value.
    val viewState by viewModel.state.collectAsState()
    val noConnectionState = viewModel.noConnectionTextRes.collectAsState()

    // Keyed on meditationId, so the load runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(meditationId) {
        viewModel.getMeditation(meditationId)
    }

    // The dialog is composed only while the value is a non-null string resource id; closing it
    // calls resetErrorDialog.
    noConnectionState.value?.let { stringResId ->
        NoConnectionDialog(
            onCloseClick = { viewModel.resetErrorDialog() },
            textRes = stringResId
        )
    }

    // isSavedToLocal is true only for SaveState.SAVED, so any other save state shows as unsaved.
    // Opening a card starts playback of that audio and then navigates with the meditation's id,
    // not the audio id; while the meditation is still null, playback starts but no navigation
    // happens.
    MeditationDetailContent(
        MeditationDetailContentItem(
            meditation = viewState.meditation,
            audioList = viewState.audio,
            onBackClick = navBack,
            isSavedToLocal = viewState.saveToLocalState == SaveState.SAVED,
            onSaveClick = { viewModel.saveToLocal(categoryName) },
            onDeleteClick = viewModel::deleteFromLocal,
            onOpenPlayerClick = { audioId ->
                viewModel.play(audioId, categoryName)
                viewState.meditation?.id?.let { id -> navigateToPlayer(id) }
            },
            onPlayClick = { id -> viewModel.play(id, categoryName) },
            onPauseClick = viewModel::pause,
            isPlayAudioId = viewState.isPlayingAudioId,
            isPlay = viewState.isPlaying
        )
    )
}

/**
 * The full-size Box holds the scrolling list and then the top bar, so the bar is drawn over the
 * list's top-left corner.
 */
@Composable
internal fun MeditationDetailContent(
    item: MeditationDetailContentItem
) {
    Box(
        Modifier
            .background(purpleAuth)
            .fillMaxSize()
            .wrapContentSize(Alignment.TopStart)
    ) {

        // Two items: the image header, then the audio section with the extra text.
        LazyColumn {
            item {
                // Height follows width at a 0.85 ratio: a 360dp-wide screen gives a header about
                // 424dp tall.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.85F),
                    contentAlignment = Alignment.Center
                ) {
                    // Image height is clamped between 200dp and 500dp, and the image is drawn only
                    // when both the meditation and its imageUrl are non-null.
                    Box(
                        Modifier
                            .heightIn(200.dp, 500.dp)
                            .fillMaxWidth()
                    ) {
                        item.meditation?.imageUrl?.let { url ->
                            BackgroundImage(url)
                        }
                    }
                    // Text is overlaid on the image and aligned to the header's bottom-left,
                    // inside side and bottom padding.
                    Column(
                        Modifier
                            .padding(start = 18.dp, end = 18.dp, bottom = 19.dp)
                            .fillMaxSize()
                            .align(Alignment.BottomStart),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Reserves a fixed 60dp at the top before the weighted spacers share the
                        // rest.
                        Spacer(Modifier.height(60.dp))

                        // Free space is split 1:2 above and below the name, so the name sits a
                        // third of the way down that space.
                        Spacer(Modifier.weight(1F))
                        // Shows an empty string until the meditation has loaded.
                        Text(
                            text = item.meditation?.name ?: "",
                            Modifier.fillMaxWidth(),
                            color = Color.White,
                            style = MaterialTheme.typography.h1,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.weight(2F))
                        Text(
                            text = item.meditation?.description ?: "",
                            Modifier.fillMaxWidth(),
                            color = Color.White,
                            style = MaterialTheme.typography.h4,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }

            item {
                Column(
                    modifier = Modifier.padding(
                        top = 13.dp,
                        bottom = 9.dp,
                        start = 17.dp,
                        end = 16.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (item.audioList.isNotEmpty()) {
                        // With isPlayAudioId 1 and isPlay true, row 1 is drawn as playing and
                        // every other row as not playing, whatever isPlay says.
                        item.audioList.forEach { audio ->
                            // Only the audio that is currently selected can be shown as playing
                            val isPlaying = if (audio.id == item.isPlayAudioId) item.isPlay else false
                            // A card click opens the player. The play button pauses when this row
                            // is playing, and otherwise plays this row's id, which also covers
                            // switching away from another playing row.
                            AudioPlayBox(
                                onCardClick = { item.onOpenPlayerClick(audio.id) },
                                onPlayClick = {
                                    if (isPlaying) {
                                        item.onPauseClick()
                                    } else {
                                        item.onPlayClick(audio.id)
                                    }
                                },
                                isPlay = isPlaying,
                                name = audio.name,
                                description = audio.description
                            )
                        }
                    }

                    // The divider and extra text are shown even when the audio list is empty.
                    Divider(
                        Modifier.padding(top = 12.dp),
                        color = white27F
                    )

                    Spacer(Modifier.height(18.dp))

                    Text(
                        text = item.meditation?.otherDescription ?: "",
                        color = Color.White,
                        fontSize = 12.sp
                    )

                    // Adds 152dp of scroll room after the last content.
                    Spacer(Modifier.height(152.dp))
                }
            }
        }

        // Composed last, so it is drawn above the list; its title is a fixed string resource, not
        // the meditation's name.
        TopBarWithLocalSaved(
            title = stringResource(R.string.meditations_header),
            onBackClick = item.onBackClick,
            isSavedToLocal = item.isSavedToLocal,
            onSaveClick = item.onSaveClick,
            onDeleteClick = item.onDeleteClick
        )
    }
}

/**
 * Preview with mock data in which audio 1 is selected and playing, so the first row renders as
 * playing and the second does not.
 */
@Composable
@Preview
private fun MeditationDetailPreview() {
    MindPowerTheme {
        MeditationDetailContent(
            MeditationDetailContentItem(
                meditation = Meditation.mock().copy(
                    id = 1,
                    name = "Meditation name",
                    description = "meditation description $",
                    otherDescription = "other information $",
                    imageUrl = "https://firebasestorage.googleapis.com" +
                            "/v0/b/YOUR_STORAGE_BUCKET/o/images%2Fsenses.jpg?alt=media"
                ),
                audioList = listOf(
                    Audio.mock().copy(id = 1, name = "Audio 1", description = "description"),
                    Audio.mock().copy(id = 2, name = "Audio 3", description = "description")
                ),
                onBackClick = {},
                isSavedToLocal = false,
                onSaveClick = {},
                onDeleteClick = {},
                onOpenPlayerClick = {},
                onPlayClick = {},
                onPauseClick = {},
                isPlayAudioId = 1,
                isPlay = true
            )
        )
    }
}
