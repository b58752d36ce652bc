/*
 * Renders an article's detail screen. The entry composable collects the view model state, starts
 * loading the article for the given id, and passes the article and its HTML body to a stateless
 * content composable. The content is a lazy column with two items: a large top bar sized from the
 * screen height, then either a shimmering placeholder while the body is null or empty, or a
 * WebView that renders the HTML.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.articleDetail

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jalnevia.mindpower.core.model.Article
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.shimmerColor
import com.jalnevia.mindpower.feature.book.R
import com.jalnevia.mindpower.feature.book.ui.components.ScrollableLargeTopBar
import com.jalnevia.mindpower.feature.book.ui.components.ScrollableLargeTopBarItem
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import kotlin.random.Random

@Composable
fun ArticleDetailScreen(
    navBack: () -> Unit,
    articleId: Int,
    viewModel: ArticleDetailViewModel
) {
    val state = viewModel.state.collectAsState()
    // Keyed on articleId, so init runs again only when the id changes and not on every
    // recomposition.
    LaunchedEffect(articleId) {
        viewModel.init(articleId)
    }
    // The favorite lambda receives the article's current favorite flag from the content but calls
    // favorite with the id alone, ignoring that flag.
    ArticleDetailContent(
        navBack,
        { viewModel.favorite(articleId) },
        state.value.article,
        state.value.articleContent
    )
}

@Composable
internal fun ArticleDetailContent(
    onBackClick: () -> Unit,
    onFavoriteClick: (Boolean) -> Unit,
    article: Article?,
    articleContent: String?,
) {
    // The screen height in dp is read from the configuration so the header scales with the device
    // instead of using a fixed size.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        LazyColumn {
            item {
                // Combines the localized article and read-time labels with the article's level and
                // read time into the small subtitle under the title.
                val description = miniDescriptionConverter(
                    article,
                    stringResource(id = R.string.article),
                    stringResource(id = R.string.read_time)
                )
                // The header takes five elevenths of the screen height; for a 770dp screen, 770 /
                // 11 = 70 and 70 * 5 = 350dp.
                val largePicHeight = screenHeight / 11 * 5
                // When the article is still null, the favorite click reports false and the image,
                // title and favorite state are null.
                ScrollableLargeTopBar(
                    ScrollableLargeTopBarItem(
                        onBackClick = onBackClick,
                        onFavoriteClick = { onFavoriteClick(article?.isFavorite ?: false) },
                        isFavorite = article?.isFavorite,
                        headline = stringResource(id = R.string.article_and_book),
                        backgroundImage = article?.image,
                        bitTitle = article?.name,
                        mediumTitle = null,
                        smallTitle = description,
                        scrollOffset = 0f,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(largePicHeight)
                    )
                )
            }
            item {
                Box(
                    modifier = Modifier
                        .padding(
                            start = 18.dp,
                            top = 20.dp,
                            end = 18.dp,
                            bottom = 154.dp
                        )
                ) {
                    // Only a non-empty string reaches the WebView; both null and an empty string
                    // show the placeholder.
                    if (articleContent.isNullOrEmpty()) {
                        shimmerContentPreview()
                    } else {
                        loadWebUrl(articleContent)
                    }
                }
            }
        }
    }
}

@Composable
private fun loadWebUrl(data: String) {
    // The HTML is loaded only inside factory, which AndroidView runs once when it creates the
    // view, because there is no update block.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Pinch zoom is enabled, while the on-screen zoom buttons are hidden.
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.defaultFontSize = 14
                settings.standardFontFamily = "SF UI Text"
                // A plain WebViewClient makes link clicks load inside this WebView instead of
                // being handed to an external browser.
                webViewClient = WebViewClient()
                // With a null base URL there is no base address against which relative links in
                // the HTML can resolve.
                loadDataWithBaseURL(
                    null,
                    data,
                    "text/html",
                    "utf-8", null
                )
            }
        }
    )
}

@Composable
private fun shimmerContentPreview() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Eight placeholder bars, a blank gap, and then four more bars sketch two paragraphs of
        // text.
        repeat(8) {
            // The random end padding of 0 to 99dp gives each bar a different width. It is not
            // remembered, so the widths change again on each recomposition.
            val padding = Random.nextInt(0, 100).dp
            Text(
                text = "",
                modifier = Modifier
                    .padding(end = padding, bottom = 8.dp)
                    .fillMaxWidth()
                    .placeholder(
                        visible = true,
                        color = shimmerColor,
                        highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White),
                        shape = RoundedCornerShape(4.dp)
                    ),
            )
        }
        // A text holding only a newline takes up roughly two lines of height, which separates the
        // two blocks of bars.
        Text(
            text = "\n",
            modifier = Modifier.padding(bottom = 8.dp),
        )
        repeat(4) {
            val padding = Random.nextInt(0, 100).dp
            Text(
                text = "",
                modifier = Modifier
                    .padding(end = padding, bottom = 8.dp)
                    .fillMaxWidth()
                    .placeholder(
                        visible = true,
                        color = shimmerColor,
                        highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White),
                        shape = RoundedCornerShape(4.dp)
                    ),
            )
        }
    }
}


private fun miniDescriptionConverter(
    article: Article?,
    articleName: String,
    readTimeName: String
): String {
    // Before the article loads, the subtitle is just the article label.
    if (article == null) return articleName
    // With labels "Article" and "Read", level 2 and read time 10, the result is "Article•2•Read ~
    // 10"; with a null level it is "Article•Read ~ 10".
    return "$articleName" +
            "•" +
            "${if (article.level != null) "${article.level}•" else ""}" +
            "$readTimeName ~ ${article.readTime}"
}

@Preview(showBackground = true)
@Preview(showBackground = true, widthDp = 320, heightDp = 640)
@Composable
private fun ArticleDetailPreview() {
    // The theme has an empty body, so both previews show only the background.
    MindPowerTheme {
    }
}
