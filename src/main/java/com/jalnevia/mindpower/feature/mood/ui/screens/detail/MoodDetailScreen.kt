/*
 * Renders the detail page for one mood. MoodDetailScreen collects MoodDetailViewModel state and
 * starts loading for the given moodId. It then packs that state and the view-model actions into a
 * MoodDetailContentItem. MoodDetailContent draws only from that item: a header with image, name
 * and description, one row per audio with a play or pause toggle, a longer description, and a save
 * or delete top bar laid over everything. categoryName is passed to the save and play calls, and
 * opening the player starts playback before navigating.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.jalnevia.mindpower.core.model.Mood
import com.jalnevia.mindpower.core.ui.components.AudioPlayBox
import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundImage
import com.jalnevia.mindpower.core.ui.components.bars.TopBarWithLocalSaved
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.purpleAuth
import com.jalnevia.mindpower.core.ui.theme.white27F

@Composable
fun MoodDetailScreen(
    moodId: Int,
    viewModel: MoodDetailViewModel,
    navBack: () -> Unit,
    categoryName: String,
    navToMoodPlayer: (moodId: Int, audioId: Int) -> Unit,
) {
    // collectAsState recomposes the screen each time the view model's state flow emits, and the
    // delegate always reads the latest value.
    val state by viewModel.state.collectAsState()
    // Keyed on moodId, so init runs when the screen enters composition and again only if moodId
    // changes, not on every recomposition.
    LaunchedEffect(moodId) {
        viewModel.init(moodId)
    }
    val mood = state.mood
    val audio = state.audio
    // Only SaveState.SAVED counts as saved, so every other SaveState value shows the unsaved icon.
    val isSaved = state.saveToLocalState == SaveState.SAVED

    // Save and play are wrapped in lambdas to add categoryName, while pause and delete are passed
    // as method references. Opening the player calls play first, then navigates with the moodId
    // parameter rather than an id read from state.
    MoodDetailContent(
        MoodDetailContentItem(
            mood = mood,
            audioList = audio,
            onBackClick = navBack,
            isSavedToLocal = isSaved,
            onSaveClick = { viewModel.saveToLocal(categoryName) },
            onDeleteClick = viewModel::deleteFromLocal,
            onOpenPlayerClick = { id ->
                viewModel.play(id, categoryName)
                navToMoodPlayer(moodId, id)
            },
            onPlayClick = {
                viewModel.play(it, categoryName)
            },
            onPauseClick = viewModel::pause,
            isPlayAudioId = state.isPlayingAudioId,
            isPlay = state.isPlaying
        )
    )
}


/**
 * Holds no state of its own, so the screen and the preview can both drive it through the item
 * alone.
 */
@Composable
fun MoodDetailContent(item: MoodDetailContentItem) {
    // Box stacks its children in order, so the top bar drawn after the LazyColumn stays above the
    // scrolling content.
    Box(
        modifier = Modifier
            .background(purpleAuth)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn {
            item {
                // Header height follows its width. With aspectRatio 0.85, height = width / 0.85,
                // so a 360dp-wide screen gives a header about 424dp tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.85f),
                    contentAlignment = Alignment.Center,
                ) {
                    // The image area is clamped to 200–500dp high and pinned to the top,
                    // separately from the header's own height.
                    Box(
                        modifier = Modifier
                            .heightIn(min = 200.dp, max = 500.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // While the mood is still null or has no imageUrl, no image is drawn and
                        // the purple background shows through.
                        item.mood?.imageUrl?.let {
                            BackgroundImage(
                                image = it,
                            )
                        }
                    }
                    Column(
                        modifier = Modifier
                            .padding(end = 18.dp, start = 18.dp, bottom = 19.dp)
                            .fillMaxSize()
                            .align(Alignment.BottomStart),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(60.dp))

                        // The weights split whatever height is left after the fixed 60dp spacer
                        // and both texts. Weight 1 goes above the name and weight 2 between name
                        // and description. For example, 90dp left over gives 30dp and 60dp.
                        Spacer(Modifier.weight(1f))
                        // Empty strings keep the text slots in the layout before the mood has
                        // loaded.
                        Text(
                            text = item.mood?.name ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h1
                        )
                        Spacer(Modifier.weight(2f))
                        Text(
                            text = item.mood?.description ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.White,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.h4
                        )
                    }
                }
            }
            item {
                Column(
                    modifier = Modifier.padding(
                        top = 13.dp,
                        start = 17.dp,
                        end = 16.dp,
                        bottom = 9.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Draws one row per audio in list order. An empty list draws no rows, but the
                    // divider and other description still appear.
                    item.audioList.forEach { audio ->
                        // Only the audio currently selected in the player can show as playing
                        val isPlay = audio.id == item.isPlayAudioId && item.isPlay
                        // Tapping the card always opens the player. Only the play button toggles
                        // between play and pause.
                        AudioPlayBox(
                            onCardClick = { item.onOpenPlayerClick(audio.id) },
                            onPlayClick = {
                                if (isPlay) {
                                    // The pause callback takes no id, so it acts on whatever the
                                    // view model is currently playing.
                                    item.onPauseClick()
                                } else {
                                    // Tapping a row that is not playing calls play with that row's
                                    // id, even while another row plays. Example: with
                                    // isPlayAudioId 2 and isPlay true, tapping row 2 pauses and
                                    // tapping row 1 plays id 1.
                                    item.onPlayClick(audio.id)
                                }
                            },
                            isPlay = isPlay,
                            name = audio.name,
                            description = audio.description,
                        )
                    }
                    Divider(
                        modifier = Modifier.padding(top = 12.dp),
                        color = white27F,
                    )
                    Spacer(modifier = Modifier.height(18.dp))
                    Text(
                        text = item.mood?.otherDescription ?: "",
                        color = Color.White,
                        fontSize = 12.sp
                    )
                    // Adds empty scroll space below the last text at the end of the list.
                    Spacer(modifier = Modifier.height(152.dp))
                }
            }
        }
        // The title comes from the mood feature's string resources. Save and delete state is
        // whatever the item reports.
        TopBarWithLocalSaved(
            title = stringResource(com.jalnevia.mindpower.feature.mood.R.string.mood_title_mood),
            onBackClick = item.onBackClick,
            isSavedToLocal = item.isSavedToLocal,
            onSaveClick = item.onSaveClick,
            onDeleteClick = item.onDeleteClick
        )
    }
}

/**
 * The preview uses isPlayAudioId 0, which matches neither mock audio id, and isPlay false, so both
 * rows render as not playing.
 */
@Preview
@Composable
private fun MoodDetailPreview() {
    MindPowerTheme {
        MoodDetailContent(
            MoodDetailContentItem(
                mood = Mood.mock().copy(
                    id = 1,
                    description = "Stress is your body’s response to pressure or demands.",
                    otherDescription = "Our body's autonomic nervous system is super complex and also quite mysterious for everyone. It is in charge of the smooth functioning of all our internal organs thus protecting us from diseases and illnesses. Usually it works all by itself, without our permission or even knowledge. However under stressful conditions it often fails, and this is what causes cardial therapeutical, gastro-intestinal and allergic reactions. Fortunately we can curb on it by our strong minded will. That's the other ANS is there.",
                    name = "Anxiety",
                    saved = false,
                    imageUrl = "https://example.com/image.jpg",
                ),
                audioList = listOf(
                    Audio.mock().copy(id = 1, name = "Belly Breathing", description = "Make believe"),
                    Audio.mock().copy(id = 2, name = "Belly Breathing", description = "Make believe")
                ),
                onBackClick = {},
                isSavedToLocal = false,
                onSaveClick = {},
                onDeleteClick = {},
                onOpenPlayerClick = {},
                onPlayClick = {},
                onPauseClick = {},
                isPlayAudioId = 0,
                isPlay = false
            )
        )
    }
}
