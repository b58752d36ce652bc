/*
 * Shows mood categories as a vertical list of horizontal mood rows under a large top bar, with
 * pull-to-refresh. The public screen collects the view model's state and passes its refresh flag
 * and category list to the private content composable. It also maps each click to one of the
 * navigation callbacks. The content filters the categories, renders one row per category in the
 * current language, and overlays a refresh indicator whose pull calls the view model's refresh.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.categories

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.ui.components.LazyRowLayout
import com.jalnevia.mindpower.core.ui.components.bars.LargeTopBar
import com.jalnevia.mindpower.core.ui.components.cards.MoodCard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.mood.R

@Composable
fun MoodCategoriesScreen(
    viewModel: MoodCategoriesViewModel,
    navigateToProfile: () -> Unit,
    navigateToCategory: (Int) -> Unit,
    navigateToMood: (Int, String) -> Unit,
    navigateToPurchase: () -> Unit
) {
    // collectAsState recomposes this screen whenever the view model emits a new state, and value
    // reads the current snapshot.
    val uiState = viewModel.getUiState().collectAsState().value
    // loading is not passed, so it keeps its default of false.
    MoodCategoriesContent(
        onProfileClick = navigateToProfile,
        onRefresh = { viewModel.refresh() },
        refreshing = uiState.refresh,
        categories = uiState.categories,
        onCategoryClick = navigateToCategory,
        onMoodClick = navigateToMood,
        onLockClick = navigateToPurchase
    )
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun MoodCategoriesContent(
    onProfileClick: () -> Unit,
    onRefresh: () -> Unit,
    refreshing: Boolean = false,
    loading: Boolean = false,
    categories: List<Category>,
    onCategoryClick: (Int) -> Unit,
    onMoodClick: (Int, String) -> Unit,
    onLockClick: () -> Unit,
) {
    // The state shows the indicator while refreshing is true and calls onRefresh when a pull is
    // released past its threshold.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(
            contentPadding = PaddingValues(bottom = 130.dp)
        ) {
            item {
                LargeTopBar(
                    title = stringResource(R.string.mood_large_top_bar_title),
                    description = stringResource(R.string.mood_large_top_bar_desc),
                    onProfileClick = onProfileClick
                )
            }
            // Categories without moods are dropped before the items are counted. Categories in
            // another language still take an item slot but render nothing, because of the language
            // check below. For example, with language "en", categories A(en, 2 moods), B(fr, 1
            // mood) and C(en, 0 moods) give two items: A shows a row and B shows an empty item.
            val filteredCategories = categories.filter { it.moods.isNotEmpty() }
            items(filteredCategories.size) { index ->
                val category = filteredCategories[index]
                if (getLanguageCode() == category.language && category.moods.isNotEmpty()) {
                    LazyRowLayout(
                        title = category.name,
                        onClick = { onCategoryClick(category.id) },
                        content = {
                            items(category.moods.size) { index ->
                                val mood = category.moods[index]
                                // A locked mood routes to purchase, while an unlocked one passes
                                // its id and its category's name.
                                MoodCard(
                                    onClick = {
                                        if (mood.locked) onLockClick() else onMoodClick(
                                            mood.id,
                                            category.name
                                        )
                                    },
                                    mood = mood
                                )
                            }
                        }
                    )
                }
            }

            // The spinner appears only when the list is empty and loading is true, so it never
            // shows alongside rows.
            if (categories.isEmpty() && loading) {
                item {
                    CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }
        }
        // It is declared after the list so it draws on top, and statusBarsPadding keeps it below
        // the status bar.
        PullRefreshIndicator(
            refreshing, pullRefreshState, Modifier
                .statusBarsPadding()
                .align(Alignment.TopCenter), backgroundColor = appPurple
        )
    }
}

@PreviewLightDark
@Composable
private fun MoodCategoriesPreview() {
    MindPowerTheme {
        // With an empty list and both flags at their default of false, the preview renders only
        // the top bar.
        MoodCategoriesContent(
            {},
            {},
            categories = emptyList(),
            onCategoryClick = {},
            onMoodClick = { _, _ -> },
            onLockClick = {}
        )
    }
}
