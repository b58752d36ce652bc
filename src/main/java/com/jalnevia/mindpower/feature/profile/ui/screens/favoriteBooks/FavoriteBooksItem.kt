/*
 * Bundles the screen's lists with its click callbacks so they can be passed as one value.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks

import com.jalnevia.mindpower.core.model.Book

data class FavoriteBooksItem(
	val onBackClick: () -> Unit,
	val favoriteList: List<Any>,
	val savedList: List<Book>,
	val onArticleClick: (articleId: Int) -> Unit,
	val onBookClick: (bookId: Int) -> Unit,
	val onLockItemClick: () -> Unit,
	val onDeleteAllClick: () -> Unit,
)
