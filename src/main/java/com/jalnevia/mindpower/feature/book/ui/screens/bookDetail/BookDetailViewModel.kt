/*
 * Drives the book detail screen. init reads the user to set the secure flag, then collects the
 * book stream into state for as long as the view model scope lives. favorite flips the flag in
 * state at once and writes it on the IO dispatcher. downloadBook starts a download job and stores
 * its id, which the stream later reports back through isDownloading. updateProgression copies
 * reading progress from the reader library's repository into the app's, and favorite does nothing
 * until init has loaded a book.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.bookDetail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di_v.simple_epub_reader.data.repository.BookRepository as LibBookRepository
import com.jalnevia.mindpower.core.data.repository.BookRepository
import com.jalnevia.mindpower.core.data.repository.UserRepository
import com.jalnevia.mindpower.core.work.WorkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BookDetailViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val workHelper: WorkHelper,
    private val userRepository: UserRepository,
    private val libBookRepository: LibBookRepository
) : ViewModel() {

    private val _state = MutableStateFlow(BookDetailUiState())
    val state: StateFlow<BookDetailUiState> = _state.asStateFlow()

    private val _secureState = MutableStateFlow(true)
    val secureState: StateFlow<Boolean> = _secureState.asStateFlow()

    /**
     * Each call launches another collector, so calling it twice doubles the updates.
     */
    fun init(id: Int) {
        viewModelScope.launch {
            val user = userRepository.getUser()
            // Secure mode only for signed-in users who are neither VIP nor superuser
            _secureState.update { user != null && !user.isVIP && !user.isSuperuser }

            // An error is logged and ends collection; the state keeps its last value, so
            // isLoadingData stays true if no book arrived.
            bookRepository.getBookStream(id)
                .catch { e ->
                    Log.e(TAG, "book stream from id=$id error, $e")
                }
                .collect { book ->
                    _state.update {
                        it.copy(
                            book = book,
                            isFavorite = book.isFavorite,
                            isLoadingData = false,
                            isDownloading = book.workerId != null && book.localFile == null
                        )
                    }
                }
        }
    }

    fun favorite(id: Int) {
        // Returns early while no book is loaded; the favorite value read here is otherwise unused.
        state.value.book?.isFavorite ?: return
        val favoriteState = !state.value.isFavorite
        _state.update { it.copy(isFavorite = favoriteState) }
        viewModelScope.launch(Dispatchers.IO) {
            bookRepository.updateFavorite(id, favoriteState)
        }
    }

    fun downloadBook(id: Int) {
        viewModelScope.launch {
            val uuid = workHelper.downloadBook(id)
            bookRepository.saveWorker(id = id, workerId = uuid.toString())
        }
    }

    fun updateProgression(id: Int) {
        viewModelScope.launch {
            val progress = libBookRepository.getProgression(id.toLong())
            // A null progression means nothing is saved.
            progress?.let {
                bookRepository.progress(
                    id = id,
                    progress = progress
                )
            }
        }
    }

    companion object {
        private const val TAG = "BookDetailViewModel"
    }
}
