/*
 * Renders the home feed for the current app language. HomeScreen collects the view model's UI
 * state and passes its refresh flag, loading flag and categories, plus the navigation callbacks,
 * to HomeContent, which keeps no state of its own. HomeContent builds a pull-to-refresh list: a
 * header, then one titled horizontal row of cards per category. While loading with no categories
 * yet, it shows shimmer and skeleton placeholders. Tapping a locked meditation, mood, article or
 * book opens the purchase callback instead of the item, and a pull gesture calls the view model's
 * refresh.
 */
package com.jalnevia.mindpower.feature.home.ui.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.model.DisplayItem
import com.jalnevia.mindpower.core.ui.components.LazyRowLayout
import com.jalnevia.mindpower.core.ui.components.MindPowerCard
import com.jalnevia.mindpower.core.ui.components.Shimmer
import com.jalnevia.mindpower.core.ui.components.SkeletonLoader
import com.jalnevia.mindpower.core.ui.components.bars.LargeTopBarWithHeader
import com.jalnevia.mindpower.core.ui.components.cards.ArticleCard
import com.jalnevia.mindpower.core.ui.components.cards.BookCard
import com.jalnevia.mindpower.core.ui.components.cards.KeyCard
import com.jalnevia.mindpower.core.ui.components.cards.MeditationCard
import com.jalnevia.mindpower.core.ui.components.cards.MoodCard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.home.R
import kotlin.random.Random

@Composable
internal fun HomeScreen(
    viewModel: HomeViewModel,
    navigateToProfile: () -> Unit,
    navigateToCategory: (Int) -> Unit,
    navigateToArticle: (Int) -> Unit,
    navigateToBook: (Int) -> Unit,
    navigateToMeditation: (Int, String) -> Unit,
    navigateToMood: (Int, String) -> Unit,
    navigateToPurchase: () -> Unit,
    navigateToKey: (Int) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value recomposes this function and HomeContent with fresh flags and categories.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The lambda forwards the pull gesture to viewModel.refresh(), while refreshing is read back
    // from uiState.refresh, so the indicator's visibility is controlled by the view model and not
    // by the gesture itself.
    HomeContent(
        onProfileClick = navigateToProfile,
        onRefresh = { viewModel.refresh() },
        refreshing = uiState.refresh,
        loading = uiState.loading,
        categories = uiState.categories,
        onCategoryClick = navigateToCategory,
        onArticleClick = navigateToArticle,
        onBookClick = navigateToBook,
        onMeditationClick = navigateToMeditation,
        onMoodClick = navigateToMood,
        onLockClick = navigateToPurchase,
        onKeyClick = navigateToKey,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun HomeContent(
    onProfileClick: () -> Unit,
    onRefresh: () -> Unit,
    refreshing: Boolean = false,
    loading: Boolean = false,
    categories: List<Category>,
    onCategoryClick: (Int) -> Unit,
    onArticleClick: (Int) -> Unit,
    onBookClick: (Int) -> Unit,
    onMeditationClick: (Int, String) -> Unit,
    onMoodClick: (Int, String) -> Unit,
    onLockClick: () -> Unit,
    onKeyClick: (Int) -> Unit,
) {
    // The state is remembered across recompositions and updated with the latest refreshing value
    // and callback, so the spinner stays visible until uiState.refresh turns false.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)

    // The pullRefresh modifier sits on the Box so scroll overscroll from the LazyColumn inside
    // drives the indicator, which is declared after the column and therefore drawn on top of it.
    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        // The bottom content padding lets the last category row scroll 154 dp clear of the list's
        // lower edge.
        LazyColumn(
            contentPadding = PaddingValues(bottom = 154.dp)
        ) {
            // The header is an ordinary list item, so it scrolls away with the content rather than
            // staying pinned.
            item {
                LargeTopBarWithHeader(
                    topHeader = stringResource(R.string.home_top_bar),
                    title = stringResource(R.string.home_title),
                    onProfileClick = onProfileClick
                )
            }

            // Categories without display items are dropped before the list is built, whereas the
            // language check below runs inside each item, so a category in another language still
            // takes a lazy slot that draws nothing.
            items(categories.filter { it.displayItems.isNotEmpty() }) { category ->
                with(category) {
                    // Only categories in the current app language are shown
                    if (getLanguageCode() == language) {
                        // Each row's title opens the whole category by its id, separate from the
                        // per-card clicks inside.
                        LazyRowLayout(
                            title = name,
                            onClick = { onCategoryClick(category.id) }
                        ) {
                            // Cards are chosen by the DisplayItem subtype; a key card always opens
                            // its key directly with no lock check, and any subtype not matched
                            // draws nothing.
                            items(displayItems) { displayItem ->
                                when (displayItem) {
                                    is DisplayItem.MeditationItem -> MeditationCard(
                                        onClick = {
                                            if (displayItem.meditation.locked) {
                                                // A locked meditation goes to purchase; otherwise
                                                // both the meditation id and the enclosing
                                                // category's name are passed, e.g. id 5 in category
                                                // "Sleep" calls onMeditationClick(5, "Sleep").
                                                onLockClick()
                                            } else onMeditationClick(
                                                displayItem.meditation.id, category.name
                                            )
                                        },
                                        meditation = displayItem.meditation
                                    )


                                    is DisplayItem.MoodItem -> MoodCard(
                                        onClick = {
                                            if (displayItem.mood.locked) {
                                                // Moods follow the same rule as meditations: locked
                                                // goes to purchase, unlocked passes the mood id with
                                                // the category name.
                                                onLockClick()
                                            } else onMoodClick(
                                                displayItem.mood.id, category.name
                                            )
                                        },
                                        mood = displayItem.mood
                                    )


                                    is DisplayItem.KeyItem -> KeyCard(
                                        onClick = { onKeyClick(displayItem.key.id) },
                                        key = displayItem.key
                                    )

                                    is DisplayItem.ArticleItem -> ArticleCard(
                                        onClick = {
                                            if (displayItem.article.isLocked) {
                                                // Articles test isLocked rather than locked; a
                                                // locked tap goes to purchase and logs no analytics
                                                // event.
                                                onLockClick()
                                            } else {
                                                // The read event is logged with the article's name
                                                // before navigating, and only for unlocked articles,
                                                // so every counted read is one that actually opened.
                                                Analytics.logEvent(
                                                    AnalyticsEventBuilder.articleRead(
                                                        articleName = displayItem.article.name,
                                                    )
                                                )
                                                onArticleClick(
                                                    displayItem.article.id
                                                )
                                            }
                                        },
                                        article = displayItem.article
                                    )

                                    is DisplayItem.BookItem -> BookCard(
                                        onClick = {
                                            if (displayItem.book.isLocked) {
                                                // Books use the same isLocked check and pass only
                                                // the book id, without the category name.
                                                onLockClick()
                                            } else onBookClick(displayItem.book.id)
                                        },
                                        book = displayItem.book
                                    )

                                    else -> {}
                                }
                            }
                            // Placeholder cards for a category without items
                            if (displayItems.isEmpty()) {
                                items(Random.nextInt(1, 3)) {
                                    MindPowerCard(
                                        containerColor = MaterialTheme.colorScheme.surface,
                                        modifier = Modifier
                                            .width(dimensionResource(R.dimen.large))
                                            .height(dimensionResource(R.dimen.empty_item_height))
                                            .padding(vertical = 16.dp, horizontal = 8.dp)
                                    ) {

                                    }
                                }
                            }
                        }
                    }
                }

            }

            // The skeleton appears only when the category list is empty and loading is true, so a
            // reload while categories are already held shows just the pull-refresh spinner and
            // keeps the old rows visible.
            if (categories.isEmpty() && loading) {
                item {
                    Shimmer()
                }
                item {
                    SkeletonLoader()
                }
            }

        }

        // statusBarsPadding pushes the spinner below the system status bar, and TopCenter
        // alignment places it over the header at the top of the Box.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier
                .statusBarsPadding()
                .align(Alignment.TopCenter),
            backgroundColor = appPurple
        )
    }
}

@Composable
@Preview(showSystemUi = false)
private fun HomePreview() {
    MindPowerTheme {
    }
}
