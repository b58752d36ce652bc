package app.di_v.simple_epub_reader.data.model

import org.readium.r2.shared.publication.Publication

/**
 * A class to store the reader initialization data according to the book type.
 */
sealed class ReaderInitData {

    /**
     * Every subtype must supply both the book id and its publication.
     */
    abstract val bookId: Long
    abstract val publication: Publication
}
