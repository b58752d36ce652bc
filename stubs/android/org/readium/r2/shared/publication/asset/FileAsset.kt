// Stand-in for the Readium toolkit's FileAsset (org.readium.r2.shared.publication.asset), which no registry
// here serves: a publication file on disk.
package org.readium.r2.shared.publication.asset

import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.util.mediatype.MediaType

class FileAsset(val file: File) {

    /** The type an OCF container names in its first entry "mimetype"; other files are binary. */
    suspend fun mediaType(): MediaType = withContext(Dispatchers.IO) {
        // Readium also sniffs extension and content, while this stub uses only the mimetype entry.
        runCatching {
            ZipFile(file).use { zip ->
                zip.getEntry("mimetype")?.let { zip.getInputStream(it).reader().readText().trim() }
            }
        }.getOrNull()?.let { MediaType(it) } ?: MediaType.BINARY
    }
}
