/*
 * Holds the reader screen's state for one book, given as a path and id. On construction it reads
 * any init data the reader repository already has, or falls back to a dummy. open() then adds and
 * opens the book, reads the data again, publishes it through state and builds the preferences
 * holder. switchTheme() needs that holder, so it does nothing until open()'s coroutine has
 * finished. saveProgression stores reading positions through the book repository.
 */
package app.di_v.simple_epub_reader.ui.screens

import android.app.Activity
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.di_v.simple_epub_reader.data.model.DummyReaderInitData
import app.di_v.simple_epub_reader.data.model.ReaderInitData
import app.di_v.simple_epub_reader.data.repository.BookRepository
import app.di_v.simple_epub_reader.data.repository.ReaderRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.readium.r2.navigator.epub.EpubPreferencesEditor
import org.readium.r2.navigator.preferences.Theme
import org.readium.r2.shared.UserException
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class ReaderViewModel @AssistedInject constructor(
    @Assisted val path: String,
    @Assisted val bookId: Long,
    val bookRepository: BookRepository,
    private val readerRepository: ReaderRepository,
) : ViewModel() {

    sealed class Event {
        object OpenDrmManagementRequested : Event()
        class Failure(val error: UserException) : Event()
    }

    var readerInitData: ReaderInitData
    /**
     * Set once in init from the construction-time data; open() replaces readerInitData but leaves
     * this value as it was.
     */
    val publication: Publication

    var settings: UserPreferencesViewModel<*, *>? = null
    /**
     * Starts as DummyReaderInitData(1) and keeps it until open() publishes the looked-up data.
     */
    private val _state = MutableStateFlow<ReaderInitData>(DummyReaderInitData(1))
    val state: StateFlow<ReaderInitData> = _state.asStateFlow()

    private val _stateTheme = MutableStateFlow(Theme.LIGHT)
    val stateTheme: StateFlow<Theme> = _stateTheme.asStateFlow()

    init {
        // The !! throws when the repository has no entry for bookId. The catch turns that, or any
        // other exception, into a dummy for bookId, so construction never fails here.
        readerInitData = try {
            readerRepository[bookId]!!
        } catch (e: Exception) {
            Log.e("ReaderViewModel", "readerInitData failure")
            DummyReaderInitData(bookId)
        }
        publication = readerInitData.publication
        viewModelScope.launch {
        }
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel the save.
     */
    fun saveProgression(locator: Locator): Job {
        return viewModelScope.launch {
            Log.e("ReaderViewModel", "locator=" + locator)
            bookRepository.saveProgression(locator, bookId)
        }
    }

    fun open(
        activity: Activity,
    ) {
        viewModelScope.launch {
            // The steps run in order inside one coroutine: the lookup below happens only after
            // addBook and open have both returned.
            readerRepository.addBook(bookId, path)
            val r = readerRepository.open(bookId, activity)
            readerInitData = try {
                readerRepository[bookId]!!
            } catch (e: Exception) {
                Log.e("ReaderViewModel", "readerInitData failure")
                DummyReaderInitData(bookId)
            }
            Log.e("readerViewModel", "readerInitData=" +readerInitData)
            _state.update { readerInitData }
            // Until this line runs, settings is null and switchTheme() skips all its work.
            settings = UserPreferencesViewModel(viewModelScope, readerInitData)
        }
    }

    fun switchTheme() {
        Log.e("ReaderViewModel", "::switchTheme()")
        viewModelScope.launch {
            // Acts only when the editor exists and is an EpubPreferencesEditor. Any other editor
            // type is ignored.
            if (settings?.editor?.value != null) {
                val epubPref = settings!!.editor.value as? EpubPreferencesEditor
                if (epubPref != null) {
                    with(settings!!) {
                        val themePref = epubPref.theme
                        // Any theme other than DARK, for example LIGHT, switches to DARK.
                        // _stateTheme follows each change.
                        if (themePref.value == Theme.DARK) {
                            themePref.set(Theme.LIGHT)
                            _stateTheme.update { Theme.LIGHT }
                        } else {
                            themePref.set(Theme.DARK)
                            _stateTheme.update { Theme.DARK }
                        }
                        // Applies the edited theme, then builds a fresh preferences holder from
                        // the current readerInitData.
                        commit()
                        settings = UserPreferencesViewModel(viewModelScope, readerInitData)
                    }
                }
            }
        }
    }

    @AssistedFactory
    interface ReaderViewModelFactory {
        fun create(path: String, bookId: Long): ReaderViewModel
    }

    companion object {
        /**
         * Captures path and bookId so ViewModelProvider can build this view model with them. The
         * unchecked cast assumes the requested class is ReaderViewModel.
         */
        fun provideFactory(
            assistedFactory: ReaderViewModelFactory,
            path: String,
            bookId: Long,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(path, bookId) as T
            }
        }
    }

}
