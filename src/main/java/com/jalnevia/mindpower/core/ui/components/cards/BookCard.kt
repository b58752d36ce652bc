/*
 * Maps a Book onto the Uri-based card, building the subtitle from a localized label plus the first
 * level's name, and hands the book's progression to BaseCard separately from the item data.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.model.Book
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

@Composable
fun BookCard(
    modifier: Modifier = Modifier.padding(8.dp).width(150.dp),
    onClick: () -> Unit,
    book: Book
) {
    // Null or empty levels yield an empty title, so the subtitle then gets no level part.
    val levelTitle = book.levels?.firstOrNull()?.name ?: ""
    // With a first level named X, text is the label followed by •X; without one it is the label
    // alone, with no separator.
    val text = stringResource(R.string.book) + if (levelTitle.isNotEmpty()) "•$levelTitle" else ""
    BaseCard(
        baseCardItemUri = BaseCardItemUri(
            onClick = onClick,
            modifier = modifier,
            image = book.cover,
            icon = R.drawable.ic_book,
            title = book.name,
            text = text,
            favorite = book.isFavorite,
            locked = book.isLocked,
            isNew = book.isNew
        ),
        progression = book.progression
    )
}

@Preview(showBackground = true)
@Composable
fun BookCardPreview() {
    MindPowerTheme {
    }
}
