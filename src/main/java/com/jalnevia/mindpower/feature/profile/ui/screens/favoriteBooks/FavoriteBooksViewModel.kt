package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.ArticleRepository
import com.jalnevia.mindpower.core.data.repository.BookRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/*
* This class manages the state of the "Favorite & Saved Books" screen
* by observing repositories for articles, books, and saved books.
*
* The [state] flow emits updates to the UI, combining multiple data streams into one.
*/
@HiltViewModel
class FavoriteBooksViewModel @Inject constructor (
    private val articleRepository: ArticleRepository,
    private val bookRepository: BookRepository
) : ViewModel() {

    private val _state = MutableStateFlow(FavoriteBooksUiState())
    val state = _state.asStateFlow()

    /**
     * These collectors live in viewModelScope, so they keep running until the ViewModel is
     * cleared.
     */
    init {
        // Subscribe to favorite articles from the repository and update UI state
        viewModelScope.async {
            // The three collectors run concurrently, and update re-applies its copy atomically, so
            // each stream replaces only its own field without discarding another collector's
            // simultaneous change.
            articleRepository.getFavoriteArticleStream().collect { favorites ->
                _state.update {
                    it.copy(favoriteArticles = favorites)
                }
            }
        }
        // Subscribe to favorite books from the repository and update UI state
        viewModelScope.async {
            bookRepository.getFavoriteBookStream().collect { favorites ->
                _state.update {
                    it.copy(favoriteBooks = favorites)
                }
            }
        }
        // Subscribe to saved books from the repository and update UI state
        viewModelScope.async {
            bookRepository.getSavedBooksStream().collect { savedBooks ->
                _state.update {
                    it.copy(savedBooks = savedBooks)
                }
            }
        }
    }
    // Deletes all saved books from storage
    fun delete() {
        // State is not touched here; savedBooks changes only when the saved-books stream emits
        // again.
        viewModelScope.launch {
            bookRepository.deleteAllSaved()
        }
    }
}
