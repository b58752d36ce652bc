// Stand-in for the Readium toolkit's MediaType (org.readium.r2.shared.util.mediatype), which no registry
// here serves: a media type string such as application/epub+zip.
package org.readium.r2.shared.util.mediatype

/**
 * Equality is identity in this stub, unlike Readium's, which compares the strings.
 */
class MediaType(private val string: String) {

    override fun toString(): String = string

    companion object {
        val XHTML = MediaType("application/xhtml+xml")
        val BINARY = MediaType("application/octet-stream")
    }
}
