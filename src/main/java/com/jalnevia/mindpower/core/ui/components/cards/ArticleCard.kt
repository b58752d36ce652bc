/*
 * Adapts an Article into the shared card layout by packing its fields into a BaseCardItemUri and
 * passing that to BaseCard.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.model.Article
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

/**
 * The subtitle is the localized article label followed by a bullet and the first level's name. For
 * example, a first level named Beginner gives label•Beginner. A null or empty level list, or an
 * empty name, leaves only the label. A modifier passed by the caller replaces both the default 8dp
 * padding and the 150dp width.
 */
@Composable
fun ArticleCard(
    onClick: () -> Unit,
    article: Article,
    modifier: Modifier = Modifier
        .padding(8.dp)
        .width(150.dp)
) = BaseCard(
    baseCardItemUri = BaseCardItemUri(
        onClick,
        modifier,
        article.cover,
        R.drawable.ic_book,
        article.name,
        "${stringResource(R.string.article)}${
            article.level
                ?.firstOrNull()
                ?.name
                ?.takeIf { it.isNotEmpty() }
                ?.let { "•$it" } ?: ""
        }",
        article.isFavorite,
        article.isLocked,
        article.isNew
    )
)

@Preview
@Composable
fun ArticleCardPreview() {
    MindPowerTheme {
    }
}
