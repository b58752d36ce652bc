/*
 * Holds a composable lambda that renders FavoriteBooksContent with mock data and empty callbacks,
 * so the screen can be drawn without real data or navigation.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.Article
import com.jalnevia.mindpower.core.model.Book

internal object ComposableSingletonsFavoriteBooksScreenKt {

	// Sample content built from mock favorites with no-op callbacks
	internal val favoriteBooksPreviewContent: @Composable () -> Unit = {
		FavoriteBooksContent(
			FavoriteBooksItem(
				favoriteList = listOf(
					Article.mock(),
					Book.mock(),
					Book.mock()
				),
				savedList = listOf(Book.mock()),
				onBackClick = { },
				onArticleClick = {},
				onBookClick = {},
				onLockItemClick = {},
				onDeleteAllClick = { }
			)
		)
	}
}
