/*
 * Shows one lesson's details: a collapsing header with image, title and description, a pinned
 * three-tab row, and a body that switches between description, task and materials content.
 * LessonDetailsScreen collects the view model's UI state, starts loading for the given lesson id,
 * and passes everything to LessonDetailsContent as one LessonDetailsContentItem of values and
 * callbacks. LessonDetailsContent builds the scaffold and picks the body from the selected tab
 * index, so tab changes go through the view model and come back as new state. Each tab composable
 * reads only the lesson and callbacks it needs and keeps its own flag for the missing-PDF dialog.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.LessonType
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.core.ui.theme.gray
import com.jalnevia.mindpower.core.ui.theme.purpleA90207
import com.jalnevia.mindpower.core.ui.theme.whiteF2
import com.jalnevia.mindpower.feature.key.R as KeyR
import com.jalnevia.mindpower.feature.key.ui.views.tabs.TabView
import com.jalnevia.mindpower.feature.key.ui.views.topbar.TopBarLesson
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Entry composable for the screen; the lesson content is drawn only after the view model's state
 * holds a lesson.
 */
@Composable
fun LessonDetailsScreen(
    lessonId: Int,
    keyName: String,
    viewModel: LessonDetailsViewModel,
    navBack: () -> Unit,
    navigateToPlayer: (Int) -> Unit,
    navToPdf: (Int, Boolean) -> Unit
) {
    // Collected as Compose state, so every new UI state emitted by the view model recomposes the
    // screen.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on lessonId only: the load runs on first composition and again only when the id
    // changes, not when keyName alone changes.
    LaunchedEffect(lessonId) {
        viewModel.launchLesson(lessonId = lessonId, keyName = keyName)
    }

    // Mixes positional and named arguments, so the positional ones must stay in the same order as
    // the item's parameters.
    LessonDetailsContent(
        LessonDetailsContentItem(
            uiState.lesson,
            keyName = keyName,
            uiState.video,
            onVideoPlaying = viewModel::onVideoPlaying,
            uiState.loading,
            navBack = navBack,
            onOpenPlayerClick = {
                if (viewModel.play(it)) {
                    // Navigation depends on two checks: play must report true and the lesson must
                    // already be loaded; if either fails the screen stays put.
                    uiState.lesson?.id?.let { id -> navigateToPlayer(id) }
                }
            },
            onPlayClick = {
                viewModel.play(it)
            },
            onPauseClick = viewModel::pause,
            uiState.isPlayingAudioId,
            uiState.isPlaying,
            uiState.showNoAudioDialog,
            onDismissNoAudioDialog = viewModel::onDismissNoAudioDialog,
            navToPdf,
            selectedTabIndex = uiState.selectedTabIndex,
            onTabSelected = viewModel::onTabSelected
        )
    )
}

/**
 * Lays out the image header, tab row, tab body, refresh indicator, top bar and no-audio dialog
 * from one item; it holds no lesson data of its own.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LessonDetailsContent(item: LessonDetailsContentItem) {
    // The indicator's refreshing flag follows item.loading, so it shows for as long as the view
    // model reports loading.
    val pullState = rememberPullRefreshState(refreshing = item.loading, onRefresh = {})

    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    val density = LocalDensity.current
    // Reads the toolbar's current height in dp on each recomposition; the tab row offset below is
    // derived from it.
    val collapsedHeight = with(density) { scaffoldState.toolbarState.height.toDp() }

    val tabViewY = remember { mutableStateOf(0f) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.Black)
    ) {
        // With no lesson only the black background renders, plus the no-audio dialog if requested,
        // because that dialog sits outside this check.
        if (item.lesson != null) {
            val context = LocalContext.current
            // The image loads with a crossfade, and the shared placeholder drawable is shown if
            // loading fails.
            val imagePainter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(item.lesson.image)
                    .crossfade(true)
                    .error(R.drawable.placeholder)
                    .build()
            )

            // Every vertical drag delta goes straight to the toolbar state and is reported back as
            // fully consumed, so drags on the scaffold expand or collapse the header.
            val nestedScrollConnection = rememberScrollableState { delta ->
                scaffoldState.toolbarState.dispatchRawDelta(delta)
                delta
            }

            // ExitUntilCollapsed lets the header shrink only down to the toolbar's minimum height
            // set just below.
            CollapsingToolbarScaffold(
                modifier = Modifier.scrollable(nestedScrollConnection, Orientation.Vertical),
                state = scaffoldState,
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                toolbarModifier = Modifier.defaultMinSize(minHeight = Dimens.DIMEN_56 + Dimens.DIMEN_56),
                toolbar = {
                    Column(
                        modifier = Modifier
                            .parallax(0.6f)
                            .road(Alignment.CenterStart, Alignment.BottomEnd)
                            .padding(bottom = Dimens.DIMEN_56 / 2),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The Box stacks the title and description over the image, aligning them
                        // to its top and bottom.
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // The height follows from the width and the 0.85 ratio: on a
                            // 360dp-wide screen the image is 360 / 0.85 ≈ 424dp tall.
                            Image(
                                painter = imagePainter,
                                contentDescription = stringResource(R.string.image_content_desc),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(0.85f),
                                contentScale = ContentScale.Crop
                            )

                            // The title is assigned exactly once in either branch, so it can be a
                            // val.
                            val title: String
                            // Bonus lessons use their own mask with the bonus label and name, and
                            // no number.
                            if (item.lesson.type == LessonType.BONUS.type) {
                                val bonus = stringResource(R.string.bonus_type_small)
                                title = stringResource(
                                    R.string.bonus_title_mask,
                                    bonus,
                                    item.lesson.name
                                )
                            } else {
                                // Only LESSON gets the lesson label; any other non-bonus type gets
                                // the practice label.
                                val type = if (item.lesson.type == LessonType.LESSON.type)
                                    stringResource(R.string.lesson_type_small)
                                else
                                    stringResource(R.string.practice_type_small)
                                // For example, lesson number 3 gives the mask the text "3", the
                                // type label and the lesson name.
                                title = stringResource(
                                    R.string.lesson_title_mask,
                                    item.lesson.number.toString(),
                                    type,
                                    item.lesson.name
                                )
                            }

                            // The 100dp top padding places the title well below the top edge of
                            // the image.
                            Text(
                                text = title,
                                modifier = Modifier
                                    .padding(
                                        start = Paddings.PADDING_16,
                                        end = Paddings.PADDING_16,
                                        top = Paddings.PADDING_100
                                    )
                                    .fillMaxWidth()
                                    .align(Alignment.TopCenter),
                                color = whiteF2,
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    fontSize = 30.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = fonts
                                )
                            )

                            // Pinned to the bottom of the image with 50dp bottom padding.
                            Text(
                                text = item.lesson.description,
                                modifier = Modifier
                                    .padding(
                                        start = Paddings.PADDING_16,
                                        end = Paddings.PADDING_16,
                                        bottom = Paddings.PADDING_50
                                    )
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter),
                                color = Color.White,
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    fontFamily = fonts
                                )
                            )
                        }
                    }

                    val tabs = listOf(
                        stringResource(R.string.lesson_description_tab),
                        stringResource(R.string.lesson_task_tab),
                        stringResource(R.string.lesson_materials_tab)
                    )
                    val selectedTabIndex = item.selectedTabIndex
                    val onTabSelected = item.onTabSelected

                    TabView(
                        tabs = tabs,
                        selectedTab = selectedTabIndex,
                        onTabSelected = onTabSelected,
                        modifier = Modifier
                            .offset(y = collapsedHeight - Dimens.DIMEN_56)
                            .height(Dimens.DIMEN_56)
                            .pin()
                            .onGloballyPositioned {
                                tabViewY.value = it.positionInRoot().y
                            }
                            .background(Color.Transparent)
                    )
                },
                body = {
                    when (item.selectedTabIndex) {
                        // Video, lesson data, player callbacks, playing state and PDF navigation
                        // are packed into one item for the description tab.
                        0 -> LessonDescriptionTab(
                            LessonDescriptionTabItem(
                                item.lesson,
                                item.video,
                                item.onVideoPlaying,
                                item.onOpenPlayerClick,
                                item.onPlayClick,
                                item.onPauseClick,
                                item.isPlayAudioId,
                                item.isPlay,
                                item.navToPdf
                            )
                        )

                        // The task tab receives only the lesson.
                        1 -> LessonTaskTab(item.lesson)
                        // Materials receive the lesson and the PDF navigation callback, which
                        // takes a material id and a textbook flag.
                        2 -> LessonMaterialsTab(
                            item.lesson,
                            item.navToPdf
                        )
                    }
                }
            )

            // Declared after the scaffold, so it is drawn on top of it, aligned to the top center.
            PullRefreshIndicator(
                refreshing = item.loading,
                state = pullState,
                modifier = Modifier
                    .statusBarsPadding()
                    .pullRefresh(pullState, false)
                    .align(Alignment.TopCenter),
                backgroundColor = appPurple
            )

            // Declared last in the Box, so the top bar is drawn over both the header and the
            // indicator, showing the key name and the lesson name.
            TopBarLesson(
                modifier = Modifier.align(Alignment.TopCenter),
                title = item.keyName,
                subtitle = item.lesson.name,
                onBackClick = item.navBack
            )
        }

        // Whether the dialog shows depends only on the state flag; both the OK button and an
        // outside dismissal call the same callback, so the view model decides when it closes.
        if (item.showNoAudioDialog) {
            AlertDialog(
                onDismissRequest = { item.onDismissNoAudioDialog() },
                confirmButton = {
                    Button(onClick = { item.onDismissNoAudioDialog() }) {
                        // The dialog uses the shared OK, error and audio-not-found strings.
                        Text(stringResource(R.string.btn_ok))
                    }
                },
                title = { Text(stringResource(R.string.error)) },
                text = { Text(stringResource(R.string.error_audio_not_found)) }
            )
        }
    }
}

/**
 * Builds one scrolling list whose entries appear in fixed order: video, PDF, title, description,
 * audio note with audio rows, lower description, then a bottom spacer.
 */
@Composable
private fun LessonDescriptionTab(
    item: LessonDescriptionTabItem
) {
    // Remembered inside this tab, so the flag is lost when another tab replaces this one in the
    // body.
    val showNoPdfDialog = remember { mutableStateOf(false) }
    // The list state and coroutine scope are created here and passed only to the video entry.
    val state = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Paddings.PADDING_16),
        state = state
    ) {
        // The video entry is added only when a video is present.
        if (item.video != null) {
            item {
                // The constructed entry object is invoked with this LazyItemScope as its receiver.
                LessonDescriptionTabVideoItem(item, item.video, coroutineScope, state)(this)
            }
        }

        // The PDF entry requires a loaded lesson that reports a presentation as available.
        if (item.lesson != null && item.lesson.isPresentationAvailable()) {
            item {
                // It receives the same dialog flag that the AlertDialog below reads.
                LessonDescriptionTabPdfItem(item.lesson, item, showNoPdfDialog)(this)
            }
        }

        // Null or blank titles add no entry, and so no bottom padding either.
        item.lesson?.lessonTitle?.let { lessonTitle ->
            if (lessonTitle.isNotBlank()) {
                item {
                    Text(
                        text = lessonTitle,
                        color = gray,
                        fontWeight = FontWeight.Bold,
                        fontSize = 30.sp,
                        modifier = Modifier.padding(bottom = Paddings.PADDING_16)
                    )
                }
            }
        }

        // The description follows the same rule: null or blank adds nothing.
        item.lesson?.lessonDescription?.let { lessonDescription ->
            if (lessonDescription.isNotBlank()) {
                item {
                    Text(
                        text = lessonDescription,
                        color = gray,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(bottom = Paddings.PADDING_16)
                    )
                }
            }
        }

        // A null audio list skips this whole block.
        item.lesson?.audios?.let { audios ->
            if (audios.isNotEmpty()) {
                // The centered note is added only when the list holds at least one audio.
                item {
                    Text(
                        text = stringResource(R.string.listen_in_audio_tab_msg),
                        modifier = Modifier.padding(top = Paddings.PADDING_32),
                        textAlign = TextAlign.Center
                    )
                }
            }
            // One row per audio; an empty list adds no rows, so the note and the rows appear
            // together.
            items(audios.size) { index ->
                AudioItemContent(audios, item)(this, index)
            }
        }

        // The lower description is bold and, like the others, skipped when null or blank.
        item.lesson?.lessonDescriptionBelow?.let { lessonDescriptionBelow ->
            if (lessonDescriptionBelow.isNotBlank()) {
                item {
                    Text(
                        text = lessonDescriptionBelow,
                        color = gray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(bottom = Paddings.PADDING_16)
                    )
                }
            }
        }

        // Always added, leaving 50dp of empty space after the last entry.
        item { Spacer(modifier = Modifier.height(Dimens.DIMEN_50)) }
    }

    // Shown over the tab while the flag is true; both dismiss paths get a HideNoPdfDialogAction
    // built on the same flag.
    if (showNoPdfDialog.value) {
        AlertDialog(
            onDismissRequest = HideNoPdfDialogAction(showNoPdfDialog),
            confirmButton = {
                Button(onClick = HideNoPdfDialogAction(showNoPdfDialog)) {
                    // Uses the shared OK, error and PDF-not-found strings, as the materials tab
                    // does.
                    Text(stringResource(R.string.btn_ok))
                }
            },
            title = { Text(stringResource(R.string.error)) },
            text = { Text(stringResource(R.string.error_pdf_not_found)) }
        )
    }

}

/**
 * With a null lesson the tab renders nothing.
 */
@Composable
private fun LessonTaskTab(
    lesson: Lesson?
) {
    // A single list entry holds all of the lesson's task content.
    if (lesson != null) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(Paddings.PADDING_16)
        ) {
            // Wrapping the task content in a LazyColumn makes it scroll within the tab body.
            item {
                LessonTaskItemContent(lesson)
            }
        }
    }
}

/**
 * Lists terms, a resources header, resource title and description, and one entry per presentation;
 * it renders nothing while the lesson is null.
 */
@Composable
private fun LessonMaterialsTab(
    lesson: Lesson?,
    navToPdf: (materialId: Int, isTextbook: Boolean) -> Unit
) {
    if (lesson != null) {
        // This tab keeps its own dialog flag, separate from the description tab's, and it resets
        // when the tab leaves composition.
        val showNoPdfDialog = remember { mutableStateOf(false) }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(Paddings.PADDING_16)
        ) {
            // A null term list counts as empty, because the comparison with true fails for null.
            if (lesson.resourceTerms?.isNotEmpty() == true) {
                item {
                    LessonTermsItem(lesson)(this)
                }
            }
            // The header row is shown only when the lesson reports resources as available; it is
            // preceded by a 32dp gap.
            if (lesson.isResourcesAvailable()) {
                item {
                    Spacer(modifier = Modifier.height(Dimens.DIMEN_32))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = KeyR.drawable.ic_quote),
                            contentDescription = null,
                            tint = gray,
                            modifier = Modifier
                                .size(Dimens.DIMEN_12)
                                .padding(end = Paddings.PADDING_10)
                        )
                        Text(
                            color = gray,
                            text = stringResource(R.string.lesson_resources_title),
                            fontFamily = fonts,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
            // Title and description are shown together whenever at least one of them has non-blank
            // text.
            if (!lesson.resourceTitle.isNullOrBlank() || !lesson.resourceDescription.isNullOrBlank()) {
                item {
                    Text(
                        text = lesson.resourceTitle.toString(),
                        color = gray,
                        fontWeight = FontWeight.Bold,
                        fontSize = 20.sp,
                        modifier = Modifier.padding(
                            top = Paddings.PADDING_24,
                            bottom = Paddings.PADDING_16
                        )
                    )

                    Text(
                        text = lesson.resourceDescription.toString(),
                        color = gray,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(bottom = Paddings.PADDING_16)
                    )
                }
            }
            // A null presentation list adds no entries; each presentation gets one PdfItemContent
            // bound to its index.
            lesson.resourcePresentations?.let { resourcePresentations ->
                items(resourcePresentations.size) { index ->
                    PdfItemContent(resourcePresentations, navToPdf, showNoPdfDialog)(this, index)
                }
            }
        }

        // Both dismiss paths get a NoPdfDialogDismiss built on this tab's flag.
        if (showNoPdfDialog.value) {
            AlertDialog(
                onDismissRequest = NoPdfDialogDismiss(showNoPdfDialog),
                confirmButton = {
                    Button(onClick = NoPdfDialogDismiss(showNoPdfDialog)) {
                        Text(stringResource(R.string.btn_ok))
                    }
                },
                title = { Text(stringResource(R.string.error)) },
                text = { Text(stringResource(R.string.error_pdf_not_found)) }
            )
        }
    }
}

/**
 * Preview with a null lesson and the dialog flag off, so only the black background is drawn.
 */
@Preview
@Composable
private fun KeyDetailsScreenPreview() {
    // Wrapped in the app theme so the preview uses the same colors and fonts as the app.
    MindPowerTheme() {
        LessonDetailsContent(
            item = LessonDetailsContentItem(
                lesson = null,
                keyName = "Preview",
                video = null,
                onVideoPlaying = {},
                loading = false,
                navBack = {},
                onOpenPlayerClick = {},
                onPlayClick = {},
                onPauseClick = {},
                isPlayAudioId = -1,
                isPlay = false,
                showNoAudioDialog = false,
                onDismissNoAudioDialog = {},
                navToPdf = { _, _ -> },
                selectedTabIndex = 0,
                onTabSelected = {}
            )
        )
    }
}
