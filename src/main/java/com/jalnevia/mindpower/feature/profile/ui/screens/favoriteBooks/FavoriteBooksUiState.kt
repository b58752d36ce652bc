/*
 * Screen state keeping favorite articles, favorite books and saved books in separate lists, each
 * empty by default.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks

import com.jalnevia.mindpower.core.model.Article
import com.jalnevia.mindpower.core.model.Book

data class FavoriteBooksUiState(
	val favoriteArticles: List<Article> = listOf(),
	val favoriteBooks: List<Book> = listOf(),
	val savedBooks: List<Book> = listOf()
)
