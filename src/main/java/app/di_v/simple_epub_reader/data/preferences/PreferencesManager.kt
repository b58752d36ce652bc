package app.di_v.simple_epub_reader.data.preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.navigator.preferences.Configurable

/**
 * A util class managing the reading [Configurable.Preferences] configuration methods
 */
class PreferencesManager<P : Configurable.Preferences<P>>(
    preferences: StateFlow<P>,
    private val coroutineScope: CoroutineScope,
    private val editPreferences: suspend (P) -> Unit)
{

    /**
     * The current reading preferences for the book, an observable flow
     */
    val preferences: StateFlow<P> = preferences

    /**
     * Edits the preferences for the book.
     *
     * @param preferences A [Configurable.Preferences] object implementing the interface
     * to be applied to the book
     */
    suspend fun setPreferences(preferences: P) {
        // Only forwards to the callback. This class never writes to preferences, so the flow
        // changes only if the callback's storage feeds it.
        editPreferences(preferences)
    }
}
