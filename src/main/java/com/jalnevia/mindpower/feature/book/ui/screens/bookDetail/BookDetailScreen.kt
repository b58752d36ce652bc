/*
 * Shows one book's detail page: it collects the view model's book, download and secure flags, asks
 * the view model to load the book when first shown and on every resume, and draws a header, a
 * description and a read button laid over the list. The read button opens the book's local file in
 * EpubReader once it exists and asks the view model to download it otherwise. While the book is
 * still null, the header shows only the generic label and the description shows shimmering
 * placeholder bars.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.bookDetail

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.di_v.simple_epub_reader.EpubReader
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.model.Book
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.shimmerColor
import com.jalnevia.mindpower.feature.book.R
import com.jalnevia.mindpower.feature.book.ui.components.DownloadAndReadButton
import com.jalnevia.mindpower.feature.book.ui.components.ScrollableLargeTopBar
import com.jalnevia.mindpower.feature.book.ui.components.ScrollableLargeTopBarItem
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import kotlin.random.Random

@Composable
fun BookDetailScreen(navBack: () -> Unit, bookId: Int, viewModel: BookDetailViewModel) {
    val state = viewModel.state.collectAsState()
    val secureState = viewModel.secureState.collectAsState()

    // Keyed on bookId, so it reruns only when the id changes; together with the ON_RESUME observer
    // below, init can run more than once for the same id on first display.
    LaunchedEffect(bookId) { viewModel.init(bookId) }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Reload the book whenever the screen comes back to the foreground
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.init(bookId)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when lifecycleOwner changes, stops the observer
        // from calling into the view model after this screen leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The click lambdas read state.value when invoked, so they act on the latest book and secure
    // flag rather than the values at composition time.
    BookDetailContent(
        onBackClick = navBack,
        onFavoriteClick = { viewModel.favorite(bookId) },
        onReadClick = {
            state.value.book?.localFile?.let { localFile ->
                Analytics.logEvent(
                    event = AnalyticsEventBuilder.startReadingBook(bookName = state.value.book?.name)
                )
                // Reached only when the book has a local file; a null book or a null localFile
                // falls through the elvis to downloadBook instead.
                openBook(localFile, bookId, secureState.value, context)
            } ?: viewModel.downloadBook(bookId)
        },
        book = state.value.book,
        isDownloadingBook = state.value.isDownloading
    )
}

/**
 * Builds a new EpubReader for each open and widens the Int id to Long for its openBook call.
 */
private fun openBook(bookUri: Uri, bookId: Int, isSecure: Boolean, context: Context) {
    EpubReader().openBook(bookUri, bookId.toLong(), isSecure, context)
}

@Composable
private fun BookDetailContent(
    onBackClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onReadClick: () -> Unit,
    book: Book?,
    isDownloadingBook: Boolean = false
) {
    // Screen height in dp, which the header uses to size itself relative to the device.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            content = {
                item { BookDetailHeader(book, screenHeight, onBackClick, onFavoriteClick) }
                item { BookDetailDescription(book) }
            }
        )
        // Drawn after the LazyColumn inside the Box, so it sits on top of the list at the bottom:
        // 30dp of bottom margin outside a 56dp-tall area, with the 18dp side padding applied
        // inside that height.
        DownloadAndReadButton(
            onClick = onReadClick,
            showDownload = isDownloadingBook,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 30.dp)
                .height(56.dp)
                .padding(start = 18.dp, end = 18.dp)
                .fillMaxWidth()
        )
    }
}

@Composable
private fun BookDetailHeader(
    book: Book?,
    screenHeight: Dp,
    onBackClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    // The scroll offset is fixed at 0f here, and every text field tolerates a null book.
    ScrollableLargeTopBar(
        ScrollableLargeTopBarItem(
            onBackClick = onBackClick,
            onFavoriteClick = onFavoriteClick,
            isFavorite = book?.isFavorite,
            headline = stringResource(id = R.string.article_and_book),
            backgroundImage = book?.image,
            bitTitle = book?.name,
            mediumTitle = book?.authors,
            smallTitle = book.miniDescriptionConverter(),
            scrollOffset = 0f,
            modifier = Modifier
                .fillMaxWidth()
                .height(screenHeight / 11 * 5)
        )
    )
}

@Composable
private fun BookDetailDescription(book: Book?) {
    // The bottom padding keeps the text clear of the read button drawn over the list.
    Column(modifier = Modifier.padding(start = 18.dp, top = 20.dp, end = 18.dp, bottom = 154.dp)) {
        Text(
            text = stringResource(R.string.book_description),
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color.White,
            style = MaterialTheme.typography.h3,
        )
        // A null book is the loading state, so placeholder bars stand in for the description text.
        if (book == null) {
            shimmerContentPreview()
        } else {
            Text(text = book.description, color = Color.White, style = MaterialTheme.typography.body1)
        }
    }
}

@Preview
@Composable
internal fun shimmerContentPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each bar's end padding is a random 0 to 99dp, giving ragged line widths; since Random
        // runs during composition, the widths change on every recomposition.
        repeat(8) {
            Text(
                "",
                modifier = Modifier
                    .padding(end = Random.nextInt(0, 100).dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .placeholder(
                        visible = true,
                        color = shimmerColor,
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White),
                    ),
            )

        }

        // The newline-only Text leaves a blank gap between the two groups of bars, like a
        // paragraph break.
        Text(
            "\n",
            modifier = Modifier.padding(bottom = 8.dp),
        )
        repeat(4) {
            Text(
                "",
                modifier = Modifier
                    .padding(end = Random.nextInt(0, 100).dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .placeholder(
                        visible = true,
                        color = shimmerColor,
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White),
                    ),
            )

        }
    }
}


/**
 * Builds the header's one-line summary; a null receiver yields just the book label.
 */
@Composable
internal fun Book?.miniDescriptionConverter(): String {
    val book = stringResource(R.string.book)

    if (this == null) return book
    // The levels segment and its bullet appear only when levels is non-null; otherwise the label
    // joins directly to the read time.
    val typeOfBook = levels?.let { "$levels•" }.orEmpty()
    val readTime = stringResource(R.string.read_time) + " ~ " + this.readingTime.toStringTime()
    // The result has the form book label, bullet, optional levels and bullet, then read-time
    // label, " ~ " and the converted time.
    return "$book•$typeOfBook$readTime"
}

@Composable
private fun Int.toStringTime(): String {
    // Integer division floors the hours, so 150 becomes "2 " plus the hour label. Values below 60
    // or at 3600 and above keep the raw number with the minutes label, so 45 gives "45 " plus
    // minutes and 3600 gives "3600 " plus minutes.
    return if (this in 60..3599) {
        val hours = this / 60
        "$hours " + stringResource(id = R.string.hour)
    } else {
        "$this " + stringResource(R.string.minutes)
    }
}

@Preview
@Composable
private fun BookDetailPreview() {
    // Passing a null book renders the loading state: the generic header label and the shimmer
    // placeholders.
    MindPowerTheme {
        BookDetailContent(
            onBackClick = {},
            onFavoriteClick = {},
            onReadClick = {},
            book = null
        )
    }
}
