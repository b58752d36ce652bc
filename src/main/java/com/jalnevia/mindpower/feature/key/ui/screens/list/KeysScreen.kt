/*
 * Shows the keys list screen: KeysScreen collects the view model's UI state, turns it and the
 * view-model calls into one KeysContentItem, and navigates whenever the view model emits a key id.
 * KeysContent draws only from that item. It shows a scrolling column with a top bar, an optional
 * autoplaying video card and one card per key, plus an overlaid no-connection dialog and a
 * pull-refresh indicator. User actions travel back through the item's callbacks to the view model.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.ui.components.bars.LargeTopBar
import com.jalnevia.mindpower.core.ui.components.dialogs.NoConnectionDialog
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.key.ui.views.list.KeyListCard
import com.jalnevia.mindpower.feature.key.ui.views.player.KeyTypeForAnalytics
import com.jalnevia.mindpower.feature.key.ui.views.player.VideoCard

@Composable
fun KeysScreen(
    navToProfile: () -> Unit,
    navToKey: (Int) -> Unit,
    viewModel: KeysViewModel
) {

    // Each new uiState emission recomposes the screen with fresh fields.
    val state by viewModel.uiState.collectAsState()

    // The Unit key starts this collection once when the screen enters composition and cancels it
    // when the screen leaves. Each key id emitted while the screen is shown triggers one
    // navigation.
    LaunchedEffect(key1 = Unit) {
        viewModel.keyDetailsFlow.collect { id ->
            navToKey(id)
        }
    }

    // KeysContent depends only on this item, so it can be composed without a view model.
    KeysContent(
        KeysContentItem(
            onProfileClick = navToProfile,
            onRefresh = {
                viewModel.refresh()
            },
            onKeyClick = { id ->
                viewModel.onKeyClick(id)
            },
            onDismissNoConnectionDialog = {
                viewModel.onDismissNoConnectionDialog()
            },
            refreshing = state.refresh,
            showNoConnection = state.showNoConnectionDialog,
            videoPreview = state.videoPreview,
            video = state.video,
            onVideoPlaying = {
                viewModel.onVideoPlaying(it)
            },
            keys = state.keys
        )
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun KeysContent(item: KeysContentItem) {
    // Pulling calls onRefresh, which reaches viewModel.refresh(). The indicator keeps spinning
    // until state.refresh becomes false again.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = item.refreshing,
        onRefresh = item.onRefresh
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .background(Color.Black)
    ) {
        // The whole column scrolls as one piece, and every key card is composed at once because
        // forEach is used rather than a lazy list.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            LargeTopBar(
                title = stringResource(id = com.jalnevia.mindpower.core.ui.R.string.keys_screen_header),
                "",
                onProfileClick = item.onProfileClick
            )

            Spacer(modifier = Modifier.height(6.dp))

            // Copying to a local val lets the null check smart-cast the video to non-null for
            // VideoCard.
            val video = item.video
            if (video != null) {
                VideoCard(
                    modifier = Modifier.padding(start = 18.dp, end = 18.dp),
                    poster = item.videoPreview,
                    video = video,
                    keyTypeForAnalytics = KeyTypeForAnalytics.KEYS_SCREEN,
                    autoPlay = true,
                    onVideoPlaying = item.onVideoPlaying
                )

                Spacer(modifier = Modifier.height(30.dp))
            }

            // The open click logs the key name, then reports the video as not playing, and only
            // then asks the view model to open the key, so playback is stopped before navigation.
            item.keys.forEach { key ->
                KeyListCard(
                    key = key,
                    onOpenClick = {
                        Analytics.logEvent(AnalyticsEventBuilder.keyOpenCourse(key.keyName))
                        item.onVideoPlaying(false)
                        item.onKeyClick(key.id)
                    }
                )
            }
        }

        // Closing only calls the dismiss callback. The dialog stays visible until
        // state.showNoConnectionDialog becomes false.
        if (item.showNoConnection) {
            NoConnectionDialog(
                onCloseClick = {
                    item.onDismissNoConnectionDialog()
                }
            )
        }

        // Composed last in the Box so it draws above the list and dialog, with statusBarsPadding
        // keeping it below the status bar.
        PullRefreshIndicator(
            refreshing = item.refreshing,
            state = pullRefreshState,
            modifier = Modifier
                .statusBarsPadding()
                .align(Alignment.TopCenter),
            backgroundColor = appPurple
        )
    }
}

/**
 * The preview shows only an empty theme, with no screen content.
 */
@Preview
@Composable
private fun KeysScreenPreview() {
    MindPowerTheme {
    }
}
