// Stand-in for the Readium toolkit's publication model (org.readium.r2.shared.publication: Publication,
// Manifest, Metadata, LocalizedString, Contributor, Link), which no registry here serves. A Publication
// holds the manifest and the bytes of its resources, and cuts the text of its reading order into pages,
// one per position.
package org.readium.r2.shared.publication

import android.text.Html
import org.readium.r2.shared.util.mediatype.MediaType

/**
 * This stub holds resources in memory as a map of bytes, while Readium's Publication reads them
 * through a fetcher when asked.
 */
class Publication(
    val manifest: Manifest,
    private val resources: Map<String, ByteArray> = emptyMap(),
) {

    val metadata: Metadata get() = manifest.metadata

    val readingOrder: List<Link> get() = manifest.readingOrder

    /** One page of the reading order: its text and the locator of its position. */
    internal class Page(val locator: Locator, val text: String)

    /** The reading order's resources as plain text, in pages of about [PAGE_LENGTH] characters. */
    internal val pages: List<Page> by lazy {
        /**
         * Readium's EPUB positions follow each resource's length in the archive, one per 1024
         * bytes, while these follow the characters of each chapter's plain text, cut at white
         * space, so counts and boundaries differ.
         */
        val chapters = readingOrder.map { link ->
            val xhtml = resources[link.href]?.toString(Charsets.UTF_8) ?: ""
            Triple(link, title(xhtml), split(text(xhtml)))
        }
        val total = chapters.sumOf { it.third.size }
        var position = 0
        chapters.flatMap { (link, title, texts) ->
            texts.mapIndexed { index, text ->
                position++
                Page(
                    Locator(
                        href = link.href,
                        type = link.type ?: MediaType.XHTML.toString(),
                        title = title,
                        locations = Locator.Locations(
                            progression = index.toDouble() / texts.size,
                            position = position,
                            totalProgression = (position - 1).toDouble() / total,
                        ),
                    ),
                    text,
                )
            }
        }
    }

    private fun title(xhtml: String): String? =
        Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            .find(xhtml)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }

    private fun text(xhtml: String): String {
        val body = Regex("<body[^>]*>(.*)</body>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            .find(xhtml)?.groupValues?.get(1) ?: xhtml
        return Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT).toString().trim()
    }

    /** Cuts [text] after the last white space before each [PAGE_LENGTH] characters; an empty text is one page. */
    private fun split(text: String): List<String> {
        val pages = mutableListOf<String>()
        var start = 0
        while (start < text.length) {
            var end = minOf(start + PAGE_LENGTH, text.length)
            if (end < text.length) {
                end = (end downTo start + 1).firstOrNull { text[it - 1].isWhitespace() } ?: end
            }
            pages += text.substring(start, end).trim()
            start = end
        }
        return pages.ifEmpty { listOf("") }
    }

    companion object {
        internal const val PAGE_LENGTH = 1024
    }
}

class Manifest(
    val metadata: Metadata,
    val readingOrder: List<Link> = emptyList(),
)

class Metadata(
    val identifier: String? = null,
    val localizedTitle: LocalizedString,
    val authors: List<Contributor> = emptyList(),
) {
    val title: String get() = localizedTitle.string
}

class LocalizedString(val string: String) {
    override fun toString(): String = string
}

class Contributor(val name: String) {
    override fun toString(): String = name
}

/** A resource of the publication: its path inside the package and its media type. */
class Link(val href: String, val type: String? = null)
