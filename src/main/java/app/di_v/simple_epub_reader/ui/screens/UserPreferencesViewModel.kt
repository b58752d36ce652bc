/*
 * Bridges a PreferencesManager and an editor UI. Each stored preferences value becomes a fresh
 * PreferencesEditor, and edits accumulate in that editor. commit writes them back, after which the
 * stored flow emits and the editor is rebuilt.
 */
package app.di_v.simple_epub_reader.ui.screens

import app.di_v.simple_epub_reader.data.model.EpubReaderInitData
import app.di_v.simple_epub_reader.data.model.ReaderInitData
import app.di_v.simple_epub_reader.data.preferences.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.epub.EpubSettings
import org.readium.r2.navigator.preferences.Configurable
import org.readium.r2.navigator.preferences.PreferencesEditor

/**
 * Edits the reading preferences of the open book: [editor] follows the stored preferences, and
 * [commit] stores what was edited.
 */
class UserPreferencesViewModel<S : Configurable.Settings, P : Configurable.Preferences<P>>(
    private val viewModelScope: CoroutineScope,
    private val preferencesManager: PreferencesManager<P>,
    private val createPreferencesEditor: (P) -> PreferencesEditor<P>,
) {

    /**
     * Eager sharing with an initial editor built from the current value makes editor.value usable
     * at once; each emission replaces the editor, dropping uncommitted edits.
     */
    val editor: StateFlow<PreferencesEditor<P>> = preferencesManager.preferences
        .map { createPreferencesEditor(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, createPreferencesEditor(preferencesManager.preferences.value))

    fun commit() {
        // Read before launching, so the save uses the edits as they stand at the call.
        val preferences = editor.value.preferences
        viewModelScope.launch {
            preferencesManager.setPreferences(preferences)
        }
    }

    /**
     * Lets callers write UserPreferencesViewModel(scope, data); it returns null for data that is
     * not EPUB.
     */
    companion object {
        /** The preferences of [readerInitData]'s book, or null for a book without any. */
        operator fun invoke(
            viewModelScope: CoroutineScope,
            readerInitData: ReaderInitData,
        ): UserPreferencesViewModel<*, *>? = when (readerInitData) {
            is EpubReaderInitData -> UserPreferencesViewModel<EpubSettings, EpubPreferences>(
                viewModelScope,
                readerInitData.preferencesManager,
                readerInitData.navigatorFactory::createPreferencesEditor,
            )
            else -> null
        }
    }
}
