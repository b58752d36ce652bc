/*
 * Reader data that keeps the given `bookId` but holds a publication built from a manifest with
 * only the identifier "dummy" and an empty title.
 */
package app.di_v.simple_epub_reader.data.model

import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication

class DummyReaderInitData(override val bookId: Long) : ReaderInitData() {
    override val publication: Publication = Publication(
        Manifest(
            metadata = Metadata(
                identifier = "dummy",
                localizedTitle = LocalizedString("")
            )
        )
    )
}
