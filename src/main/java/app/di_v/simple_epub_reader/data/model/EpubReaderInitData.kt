/*
 * EPUB case of the reader data: passes the id, the publication and an optional start locator up to
 * `VisualReaderInitData`, and adds an EPUB preferences manager and a navigator factory.
 */
package app.di_v.simple_epub_reader.data.model

import app.di_v.simple_epub_reader.data.preferences.PreferencesManager
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class EpubReaderInitData(
    bookId: Long,
    publication: Publication,
    initialLocation: Locator?,
    val preferencesManager: PreferencesManager<EpubPreferences>,
    val navigatorFactory: EpubNavigatorFactory,
) : VisualReaderInitData(bookId, publication, initialLocation)
