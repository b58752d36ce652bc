/*
 * Turns a library entry into what the reader screen needs. addBook opens a file once so
 * BookRepository can record it. open looks the entry up, reopens its file, restores the saved
 * Locator and ties a theme-only preferences flow to DataStore. open must succeed before get
 * returns anything for that id.
 */
package app.di_v.simple_epub_reader.data.repository

import android.app.Activity
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di_v.simple_epub_reader.Readium
import app.di_v.simple_epub_reader.data.model.EpubReaderInitData
import app.di_v.simple_epub_reader.data.model.ReaderInitData
import app.di_v.simple_epub_reader.data.preferences.PreferencesManager
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.json.JSONObject
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.preferences.Theme
import org.readium.r2.shared.UserException
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.asset.FileAsset
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.getOrElse

/**
 * Opens books for the reader and keeps, per book id, what the reader needs to show it.
 *
 * @param readium The streamer that opens the book files
 * @param bookRepository The library, which holds each book's path and saved position
 * @param preferencesDataStore Where the reading preferences (the theme) are kept
 */
class ReaderRepository @Inject constructor(
    private val readium: Readium,
    private val bookRepository: BookRepository,
    private val preferencesDataStore: DataStore<Preferences>,
) {

    /**
     * Filled only by a successful open; a failed open leaves any earlier entry for the id
     * untouched.
     */
    private val repository: MutableMap<Long, ReaderInitData> = mutableMapOf()

    /** The data of the book [bookId] once [open] has succeeded, else null. */
    operator fun get(bookId: Long): ReaderInitData? = repository[bookId]

    /**
     * Adds the book file at [path] (a file path or a file:// URI) to the library under [bookId];
     * a book already added keeps its saved position.
     */
    suspend fun addBook(bookId: Long, path: String): Try<Unit, UserException> {
        val asset = FileAsset(bookFile(path))
        // No user interaction is allowed while adding; a streamer failure is returned as is and
        // nothing is inserted.
        val publication = readium.streamer.open(asset, allowUserInteraction = false)
            .getOrElse { return Try.failure(it) }
        bookRepository.insertBook(bookId, path, asset.mediaType(), publication)
        return Try.success(Unit)
    }

    /**
     * Opens the book [bookId] of the library at its saved position, with the reading preferences
     * kept while [activity] lives.
     */
    suspend fun open(bookId: Long, activity: Activity): Try<Unit, UserException> {
        val book = bookRepository.get(bookId)
            ?: return Try.failure(UserException("Cannot find book in database."))
        // Unlike addBook, this open allows user interaction.
        val publication = readium.streamer.open(FileAsset(bookFile(book.href ?: "")), allowUserInteraction = true)
            .getOrElse { return Try.failure(it) }
        // An unread book has no progression, so the navigator gets no starting locator.
        val initialLocator = book.progression?.let { Locator.fromJSON(JSONObject(it)) }
        val scope = (activity as LifecycleOwner).lifecycleScope
        // stateIn(scope) suspends until DataStore gives its first value, so open returns only once
        // the stored theme is known; the flow then lives as long as the activity's lifecycleScope.
        val preferences = preferencesDataStore.data
            .map { EpubPreferences(theme = it[EPUB_THEME]?.let { name -> Theme.valueOf(name) }) }
            .stateIn(scope)
        val preferencesManager = PreferencesManager(preferences, scope) { epubPreferences ->
            preferencesDataStore.edit {
                val theme = epubPreferences.theme
                // Only the theme is persisted, stored by its enum name so that Theme.valueOf above
                // can read it back; a null theme removes the key.
                if (theme == null) it.remove(EPUB_THEME) else it[EPUB_THEME] = theme.name
            }
        }
        repository[bookId] = EpubReaderInitData(
            bookId,
            publication,
            initialLocator,
            preferencesManager,
            EpubNavigatorFactory(publication),
        )
        return Try.success(Unit)
    }

    private fun bookFile(path: String): File =
        File(if (path.startsWith("file:")) Uri.parse(path).path ?: path else path)

    private companion object {
        val EPUB_THEME = stringPreferencesKey("epub_theme")
    }
}
