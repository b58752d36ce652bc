/*
 * Shows the meditation categories screen. MeditationCategoriesScreen collects the view model's
 * uiState and passes its refresh flag and category list, plus the navigation callbacks, into the
 * stateless MeditationCategoriesContent. That content wraps a lazy column in a pull-to-refresh
 * box: a large top bar, then one horizontal row of meditation cards per category. A card tap goes
 * to purchase when the meditation is locked, otherwise to that meditation.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.ui.components.CategoryShimmerLayout
import com.jalnevia.mindpower.core.ui.components.LazyRowLayout
import com.jalnevia.mindpower.core.ui.components.bars.LargeTopBar
import com.jalnevia.mindpower.core.ui.components.cards.MeditationCard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.meditation.R

@Composable
fun MeditationCategoriesScreen(
    viewModel: MeditationCategoriesViewModel,
    navigateToProfile: () -> Unit,
    navigateToCategory: (Int) -> Unit,
    navigateToMeditation: (Int,String) -> Unit,
    navigateToPurchase: () -> Unit
) {
    // collectAsState recomposes this screen on every new uiState, so refresh and category changes
    // in the view model reach the content without further wiring.
    val uiState by viewModel.uiState.collectAsState()
    MeditationCategoriesContent(
        onProfileClick = navigateToProfile,
        onRefresh = { viewModel.refresh() },
        refreshing = uiState.refresh,
        categories = uiState.categories,
        onCategoryClick = navigateToCategory,
        onMeditationClick = navigateToMeditation,
        onLockClick = navigateToPurchase
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MeditationCategoriesContent(
    onProfileClick: () -> Unit,
    onRefresh: () -> Unit,
    refreshing: Boolean = false,
    loading: Boolean = false,
    categories: List<Category>,
    onCategoryClick: (Int) -> Unit,
    onMeditationClick: (Int, String) -> Unit,
    onLockClick: () -> Unit
) {
    // The indicator stays visible while refreshing is true, so the view model must set
    // uiState.refresh back to false after refresh() finishes.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    Box(
        Modifier.pullRefresh(pullRefreshState)
    ) {
        LazyColumn(
            contentPadding = PaddingValues(bottom = 130.dp)
        ) {
            item {
                LargeTopBar(
                    stringResource(id = R.string.md_large_top_bar_title),
                    stringResource(R.string.md_large_top_bar_desc),
                    onProfileClick
                )
            }

            // Categories without meditations are dropped here; the rest are also checked against
            // the language. For example, with three categories where one is empty and one has
            // another language code, only one row is drawn.
            items(categories.filter { it.meditations.isNotEmpty() }) { category ->
                // Only categories in the current app language are shown
                if (getLanguageCode() == category.language) {
                    LazyRowLayout(
                        title = category.name,
                        onClick = { onCategoryClick(category.id) }
                    ) {
                        // Each card passes the meditation id together with the category name, so
                        // the target screen receives both.
                        items(category.meditations) { meditation ->
                            MeditationCard(
                                onClick = {
                                    if (meditation.locked) onLockClick()
                                    else onMeditationClick(meditation.id, category.name)
                                },
                                meditation = meditation
                            )
                        }
                    }
                }
            }

            // The shimmer placeholder shows only when loading is true and the list is still empty.
            if (categories.isEmpty() && loading) item { CategoryShimmerLayout() }
        }

        // Declared after the LazyColumn so it draws on top of it; statusBarsPadding keeps it below
        // the status bar.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier
                .statusBarsPadding()
                .align(Alignment.TopCenter),
            backgroundColor = appPurple
        )
    }
}

@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Preview(showBackground = true)
@Composable
private fun MeditationCategoriesPreview() {
    // With an empty list and both flags false, the preview shows only the top bar.
    val categories: List<Category> = listOf()
    MindPowerTheme {
        MeditationCategoriesContent(
            onProfileClick = {},
            onRefresh = {},
            refreshing = rememberSaveable { false },
            loading = rememberSaveable { false },
            categories = rememberSaveable { categories },
            onCategoryClick = {},
            onMeditationClick = { _, _ -> },
            onLockClick = {}
        )
    }
}
