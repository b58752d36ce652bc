/*
 * Base class for reader data of visual formats; it adds a start locator that may be null.
 */
package app.di_v.simple_epub_reader.data.model

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

sealed class VisualReaderInitData(
    override val bookId: Long,
    override val publication: Publication,
    val initialLocation: Locator?,
) : ReaderInitData()
