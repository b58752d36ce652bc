/*
 * Renders the details screen for one key: a collapsing header with a video, description, title and
 * progress text, a pinned top bar and three tabs, and a body that switches between a web page, the
 * lesson program and paged feedback. KeyDetailsScreen collects the view model's ui state and
 * starts loading the key. It routes lesson clicks through the view model and navigates whenever
 * the view model emits lesson details. Below it, the content receives its data through
 * KeyDetailsContentItem and KeyFeedbackTabItem and reaches the view model only through their
 * callbacks. The feedback tab counts scroll milestones in local state and turns them into
 * load-more calls.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import com.jalnevia.mindpower.feature.key.ui.views.feedback.FeedbackMessageCard
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.Module
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.components.LoadingSpinner
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.key.ui.views.player.KeyTypeForAnalytics
import com.jalnevia.mindpower.feature.key.ui.views.player.VideoCard
import com.jalnevia.mindpower.feature.key.ui.views.tabs.TabView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ExperimentalToolbarApi
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun KeyDetailsScreen(
    keyId: Int,
    viewModel: KeyDetailsViewModel,
    navBack: () -> Unit,
    navToLesson: (LessonDetails) -> Unit,
) {
    // Read through a delegate, so each state the view model publishes recomposes the screen, and
    // every field passed below comes from this one snapshot.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on keyId: a new id cancels the running collection and starts over with launchKey for
    // that id. The collect does not return on its own, so the effect stays active while the screen
    // is composed, and each emitted LessonDetails becomes one navToLesson call.
    LaunchedEffect(key1 = keyId) {
        viewModel.launchKey(keyId)
        viewModel.lessonDetailsFlow.collect {
            navToLesson(it)
        }
    }

    KeyDetailsContent(
        KeyDetailsContentItem(
            key = uiState.key,
            video = uiState.video,
            user = uiState.user,
            feedbackMessages = uiState.feedbackMessages,
            feedbackVideos = uiState.feedbackVideos,
            loading = uiState.loading,
            allFeedbackMessagesLoaded = uiState.allFeedbackMessagesLoaded,
            allFeedbackVideosLoaded = uiState.allFeedbackVideosLoaded,
            navBack = navBack,
            onLessonClick = { lessonId, isFree, isModule ->
                if (isModule) {
                    // Analytics is sent only when the clicked row reports isModule; other clicks
                    // go straight to the view model. A missing key name is logged as an empty
                    // string.
                    Analytics.logEvent(
                        AnalyticsEventBuilder.keyCourseEnterFreeLesson(
                            uiState.key?.keyItem?.keyName ?: "",
                            lessonId,
                        )
                    )
                }
                viewModel.onLessonClick(LessonDetails(
                    lessonId,
                    isFree,
                    uiState.key?.paymentPageUrl ?: "",
                    uiState.key?.keyItem?.keyName ?: "")
                )
            },
            loadMoreMessages = { viewModel.launchFeedbackMessages(keyId) },
            loadMoreVideos = { viewModel.launchFeedbackVideos(keyId) },
            selectedTabIndex = uiState.selectedTabIndex,
            onTabClick = { viewModel.onTabClick(it) },
            onVideoInit = { viewModel.onVideoInit() },
            onVideoPlaying = { viewModel.onVideoPlaying(it) },
            selectedFeedbackTabIndex = uiState.selectedFeedbackTabIndex,
            onFeedbackTabClick = { viewModel.onFeedbackTabClick(it) }
        )
    )
}

@OptIn(ExperimentalToolbarApi::class, ExperimentalFoundationApi::class)
@Composable
private fun KeyDetailsContent(
    item : KeyDetailsContentItem,
) {
    // One state object is shared by the scroll handler, the toolbar modifiers and the tab offset,
    // so they all follow the same collapse progress.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    val density = LocalDensity.current
    // The toolbar's current height in dp shrinks as it collapses. The tab row is offset by this
    // height minus 56dp, which keeps it on the toolbar's lower edge: at 300dp the tabs sit at
    // 244dp, and fully collapsed at 112dp they sit at 56dp, right below the top bar.
    val toolbarHeight =  with(density) { scaffoldState.toolbarState.height.toDp() }

    // Passed to KeyDetailsTabViewYTracker in the tab row's onGloballyPositioned; remembered so the
    // value survives recomposition.
    val tabViewY = remember {
        mutableStateOf(0f)
    }

    // Header and tab rows are each 56dp. Together they set the toolbar's minimum height of 112dp,
    // so ExitUntilCollapsed stops collapsing once only the top bar and the tabs remain.
    val headerHeight = 56.dp
    val tabHeight = 56.dp

    val descriptionTab = stringResource(id = R.string.keys_description_tab)
    val programTab = stringResource(id = R.string.keys_program_tab)
    val testimonialsTab = stringResource(id = R.string.keys_feedback_tab)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(color = Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        // Until the key has loaded, the Box holds nothing but the spinner.
        item.key?.let {
            // Each vertical drag delta is passed straight to the toolbar state and reported as
            // fully consumed. Dragging anywhere on the scaffold therefore collapses or expands the
            // toolbar, even when the body content does not scroll itself.
            val scrollBehaviour = rememberScrollableState { delta ->
                scaffoldState.toolbarState.dispatchRawDelta(delta)
                delta
            }

            CollapsingToolbarScaffold(
                modifier = Modifier
                    .scrollable(state = scrollBehaviour, orientation = Orientation.Vertical),
                state = scaffoldState,
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                toolbarModifier = Modifier
                    .defaultMinSize(
                        minHeight = headerHeight + tabHeight
                    ),
                toolbar = {
                    //----------------------Video----------------------------------------
                    Column(
                        modifier = Modifier
                            .parallax(ratio = 0.6f)
                            .road(Alignment.CenterStart, Alignment.BottomEnd)
                            .padding(
                                start = 17.dp,
                                top = headerHeight,
                                end = 17.dp,
                                bottom = tabHeight,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The surrounding column is padded by the header height on top and the tab
                        // height at the bottom, so the video and texts sit between the pinned top
                        // bar and the tab row. Parallax 0.6 makes the column move slower than the
                        // collapse. This card is tagged KEY_DETAILS with the key name for
                        // analytics; the feedback videos use NONE and an empty name.
                        VideoCard(
                            poster = item.key.videoImagePreview,
                            video = item.video,
                            keyTypeForAnalytics = KeyTypeForAnalytics.KEY_DETAILS,
                            keyName = item.key.keyItem.keyName,
                            onVideoInit = item.onVideoInit,
                            onVideoPlaying = item.onVideoPlaying
                        )
                        //----------------------Text To Video--------------------------------------
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = item.key.description,
                            modifier = Modifier
                                .padding(
                                    top = 10.dp,
                                ),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.subtitle2
                        )
                        //----------------------Title------------------------------------------------
                        Text(
                            text = item.key.keyItem.keyName,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                        //----------------------Count Passed Lessons----------------------------------------
                        Text(
                            text = item.key.passed,
                            modifier = Modifier
                                .padding(top = 13.dp)
                                .fillMaxWidth(),
                            color = Color.White,
                            fontStyle = FontStyle.Italic,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = 0.1.sp
                            )
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                    //-------------Top appBar-----------------------------------------
                    TopBar(
                        modifier = Modifier
                            .pin()
                            .background(color = Color.Black),
                        title = item.key.keyItem.keyName,
                        onBackClick = item.navBack,
                    )
                    //-----------------------Pinned tabView---------------------------------
                    TabView(
                        tabs = listOf(descriptionTab, programTab, testimonialsTab),
                        selectedTab = item.selectedTabIndex,
                        onTabSelected = KeyDetailsContentOnTabClick(item),
                        modifier = Modifier
                            .offset(y = toolbarHeight - tabHeight)
                            .height(tabHeight)
                            .pin()
                            .onGloballyPositioned(KeyDetailsTabViewYTracker(tabViewY))
                            .background(color = Color.Black)
                    )
                }
            ) {
                //-----------------------Body------------------------------------------------
                when (item.selectedTabIndex) {
                    // Indexes follow the order of the tab list: 0 is description, 1 is program, 2
                    // is feedback. Any other index leaves the body empty.
                    0 -> {
                        KeyDescriptionTab(item.key.descriptionPageUrl)
                    }

                    1 -> {
                        // isSuperuser is null when no user is loaded.
                        KeyProgramTab(
                            item.key.modules,
                            item.key.moduleItems,
                            item.onLessonClick,
                            item.user?.isSuperuser
                        )
                    }

                    2 -> {
                        KeyFeedbackTab(
                            KeyFeedbackTabItem(
                            count = item.key.feedbackCounter,
                            description = item.key.feedbackDescription,
                            loading = item.loading,
                            allFeedbackMessagesLoaded = item.allFeedbackMessagesLoaded,
                            allFeedbackVideosLoaded = item.allFeedbackVideosLoaded,
                            feedbackMessages = item.feedbackMessages,
                            feedbackVideos = item.feedbackVideos,
                            loadMoreMessages = item.loadMoreMessages,
                            loadMoreVideos = item.loadMoreVideos,
                            selectedFeedbackTabIndex = item.selectedFeedbackTabIndex,
                            onFeedbackTabClick = item.onFeedbackTabClick,
                            onVideoPlaying = item.onVideoPlaying
                        ))
                    }
                }
            }
        }
        // Drawn after the scaffold inside the same Box, so it lies on top of the content.
        LoadingSpinner(item.loading)
    }
}

@Composable
private fun KeyDescriptionTab(descriptionUrl: String?) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null URL leaves the tab as an empty column.
        if (descriptionUrl != null) {
            // The page is loaded in the factory, which AndroidView runs once when the view is
            // first created. There is no update block, so recomposition does not apply the URL
            // again.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        setBackgroundColor(Color.Black.toArgb())
                        settings.builtInZoomControls = false
                        settings.displayZoomControls = false
                        settings.javaScriptEnabled = true
                        // Setting a WebViewClient keeps link navigation inside this WebView
                        // instead of handing it to another app.
                        webViewClient = WebViewClient()
                        loadUrl(descriptionUrl)
                    }
                },
                modifier = Modifier.padding(bottom = 64.dp)
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun KeyProgramTab(
    keyModules: List<Module>?,
    keyModuleItems: List<Lesson>?,
    onLessonClick: (lessonId: Int, isFree: Boolean, isModule: Boolean) -> Unit,
    isSuperuser: Boolean?
) {
    // True when at least one of the two lists has entries. With both lists null or empty, the else
    // branch shows an empty list.
    val isNotNullableModuleItems = !keyModules.isNullOrEmpty() || !keyModuleItems.isNullOrEmpty()

    when {
        isNotNullableModuleItems -> {
            // Keyed on the lists, so newer lists from the state are picked up. Remembering
            // moduleStates lets each ModuleState survive recomposition.
            val modules = remember(keyModules) { keyModules }
            val moduleStates = remember(modules) {
                modules?.map { ModuleState(it) }
            }
            val moduleItems = remember(keyModuleItems) { keyModuleItems }
            // Module rows come first, followed by the standalone lessons, all in one LazyColumn.
            LazyColumn(
                modifier = Modifier.padding(top = 12.dp, bottom = 68.dp)
            ) {
                modules?.let {
                    // Each row is built by calling the value returned from ModuleItemContent with
                    // this item scope and the index. moduleStates is passed alongside it and is
                    // built in the same order as modules.
                    items(modules.size) { index ->
                        ModuleItemContent(modules, moduleStates, onLessonClick, isSuperuser)(this, index)
                    }
                }
                moduleItems?.let {
                    items(moduleItems.size) { index ->
                        LessonItemContent(moduleItems, onLessonClick, isSuperuser)(this, index)
                    }
                }
            }
        }
        else -> {
            LazyColumn {

            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun KeyFeedbackTab(item: KeyFeedbackTabItem) {

    // Both are counters that start at 1 and are bumped on scroll milestones below. Every new value
    // restarts the matching load effect.
    var videosPageSize by remember { mutableStateOf(1) }
    var messagesPageSize by remember { mutableStateOf(1) }
    // One list state serves both feedback sub-tabs. It drives the auto-scroll when a video plays
    // and the paging trigger.
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    LazyColumn(
        modifier = Modifier.padding(start = 17.dp, top = 12.dp, end = 17.dp, bottom = 68.dp),
        state = lazyListState
    ) {
        // The header is always item 0, so every feedback row's list index is its own index plus
        // one.
        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                KeyFeedbackTabContent(item)
            }
        }

        // Index 0 shows feedback videos and 1 shows text messages. A null list adds no rows after
        // the header.
        when(item.selectedFeedbackTabIndex) {
            0 -> {
                item.feedbackVideos?.let { videos ->
                    itemsIndexed(videos) { index, video ->
                        VideoCard(
                            poster = video.previewImage,
                            video = video.video,
                            keyTypeForAnalytics = KeyTypeForAnalytics.NONE,
                            keyName = "",
                            onVideoInit = {},
                            onVideoPlaying = { isPlaying ->
                                item.onVideoPlaying(isPlaying)
                                // The header occupies the first position of the list
                                if (isPlaying) {
                                    // The scope comes from rememberCoroutineScope, so the
                                    // animation is cancelled if this tab leaves the composition.
                                    // The scroll brings the playing video to the top of the list.
                                    scope.launch { lazyListState.animateScrollToItem(index + 1) }
                                }
                            }
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }

            1 -> {
                item.feedbackMessages?.let { messages ->
                    itemsIndexed(messages) { index, feedback ->
                        if (index != 0) Divider(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp))
                        // Every message after the first is preceded by a divider inside the same
                        // item.
                        FeedbackMessageCard(feedback)
                    }
                }
            }
        }
    }

    // These effects exist only while the videos sub-tab is selected and has items. Switching away
    // cancels them, and coming back starts them again with the counter's current value, so a
    // counter above 1 runs the load check again at once.
    if (item.selectedFeedbackTabIndex == 0 && !item.feedbackVideos.isNullOrEmpty()) {
        // Runs on each new counter value. It loads more only when nothing is loading and the view
        // model has not reported all videos loaded, reading both flags as they are when the effect
        // starts.
        LaunchedEffect(key1 = videosPageSize) {
            // The first page is loaded together with the key
            if (videosPageSize != 1 && !item.loading && !item.allFeedbackVideosLoaded) item.loadMoreVideos()
        }
        // snapshotFlow emits only when the first visible index changes. itemIndex % 6 > 4 holds
        // only for 5, 11, 17 and so on: reaching index 5 moves the counter from 1 to 2 and
        // triggers a load, indexes 6 to 10 do nothing, and index 11 moves it to 3. Scrolling back
        // above 5 and down again counts once more.
        LaunchedEffect(key1 = lazyListState, ) {
            snapshotFlow { lazyListState.firstVisibleItemIndex }
                .collectLatest { itemIndex ->
                    if (itemIndex % 6 > 4) {
                        videosPageSize++
                    }
                }
        }
    }
    // The messages sub-tab uses the same paging scheme, with its own counter and loadMoreMessages
    // but the shared list state.
    if (item.selectedFeedbackTabIndex == 1 && !item.feedbackMessages.isNullOrEmpty()) {
        LaunchedEffect(key1 = messagesPageSize) {
            // The first page is loaded together with the key
            if (messagesPageSize != 1 && !item.loading && !item.allFeedbackMessagesLoaded) item.loadMoreMessages()
        }
        LaunchedEffect(key1 = lazyListState, ) {
            snapshotFlow { lazyListState.firstVisibleItemIndex }
                .collectLatest { itemIndex ->
                    if (itemIndex % 6 > 4) {
                        // Because the header is at index 0, index 5 means the fifth message is at
                        // the top of the list.
                        messagesPageSize++
                    }
                }
        }
    }
}

//----------------------Preview---------------------------------------------------

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun KeyDetailsScreenPreview() {
    MindPowerTheme {
    }
}
