// Stand-in for the Readium streamer (org.readium.r2.streamer.Streamer), which no registry here serves.
// It opens an EPUB file (a zip): META-INF/container.xml names the package document (OPF), whose metadata,
// manifest and spine give the Publication's title, authors, identifier and reading order. A protected
// EPUB (encryption.xml or an LCP licence) opens only through a content protection, and none is given here.
package org.readium.r2.streamer

import android.content.Context
import android.util.Xml
import java.net.URI
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.UserException
import org.readium.r2.shared.publication.Contributor
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.asset.FileAsset
import org.readium.r2.shared.publication.protection.ContentProtection
import org.readium.r2.shared.util.Try
import org.xmlpull.v1.XmlPullParser

/**
 * This stub ignores the context, while Readium's Streamer uses it for its default parsers and
 * opens more formats than EPUB.
 */
class Streamer(
    context: Context,
    private val contentProtections: List<ContentProtection> = emptyList(),
) {

    /**
     * This stub ignores allowUserInteraction, while in Readium it lets a content protection ask
     * the user, for example for a passphrase.
     */
    suspend fun open(asset: FileAsset, allowUserInteraction: Boolean): Try<Publication, UserException> =
        withContext(Dispatchers.IO) {
            try {
                Try.success(read(asset))
            } catch (e: UserException) {
                Try.failure(e)
            } catch (e: Exception) {
                Try.failure(UserException("The book ${asset.file.name} can't be opened.", e))
            }
        }

    private fun read(asset: FileAsset): Publication {
        val entries = ZipFile(asset.file).use { zip ->
            zip.entries().asSequence().filterNot { it.isDirectory }
                .associate { it.name to zip.getInputStream(it).readBytes() }
        }
        if (contentProtections.isEmpty() &&
            ("META-INF/encryption.xml" in entries || "META-INF/license.lcpl" in entries)
        ) {
            throw UserException("The book ${asset.file.name} is protected, and no protection service can open it.")
        }
        val container = entries["META-INF/container.xml"]
            ?: throw UserException("The book ${asset.file.name} has no META-INF/container.xml.")
        var opfPath: String? = null
        parse(container) { tag, parser ->
            if (tag == "rootfile" && opfPath == null) opfPath = parser.getAttributeValue(null, "full-path")
        }
        val opf = opfPath?.let { entries[it] }
            ?: throw UserException("The book ${asset.file.name} has no package document.")

        var uniqueId: String? = null
        var title: String? = null
        val identifiers = mutableListOf<Pair<String?, String>>()
        val authors = mutableListOf<Contributor>()
        val items = mutableMapOf<String, Link>()
        val spine = mutableListOf<String>()
        parse(opf) { tag, parser ->
            when (tag) {
                "package" -> uniqueId = parser.getAttributeValue(null, "unique-identifier")
                "title" -> if (title == null) title = parser.nextText().trim()
                "creator" -> authors += Contributor(parser.nextText().trim())
                "identifier" -> identifiers += parser.getAttributeValue(null, "id") to parser.nextText().trim()
                "item" -> items[parser.getAttributeValue(null, "id")] = Link(
                    href = URI("/$opfPath").resolve(parser.getAttributeValue(null, "href")).path.removePrefix("/"),
                    type = parser.getAttributeValue(null, "media-type"),
                )
                "itemref" -> spine += parser.getAttributeValue(null, "idref")
            }
        }
        val readingOrder = spine.mapNotNull { items[it] }
        if (readingOrder.isEmpty()) throw UserException("The book ${asset.file.name} has no chapters.")
        return Publication(
            Manifest(
                metadata = Metadata(
                    identifier = (identifiers.firstOrNull { it.first == uniqueId } ?: identifiers.firstOrNull())?.second,
                    localizedTitle = LocalizedString(title ?: asset.file.nameWithoutExtension),
                    authors = authors,
                ),
                readingOrder = readingOrder,
            ),
            entries,
        )
    }

    /** Calls [onStartTag] with the local name of each element of the XML document [bytes]. */
    private fun parse(bytes: ByteArray, onStartTag: (String, XmlPullParser) -> Unit) {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(bytes.inputStream(), null)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) onStartTag(parser.name, parser)
        }
    }
}
