/*
 * Sets up the Readium services for one context: an LCP service wrapped as a success or failure,
 * and a streamer whose content protections come from that service.
 */
package app.di_v.simple_epub_reader

import android.content.Context
import org.readium.r2.lcp.LcpService
import org.readium.r2.shared.util.Try
import org.readium.r2.streamer.Streamer

class Readium(context: Context) {
    val lcpService: Try<LcpService, Exception> =
        LcpService(context)
            ?.let { Try.success(it) }
            ?: Try.failure(Exception("liblcp is missing on the classpath"))

    /**
     * `listOfNotNull` drops the protection when LCP failed, so the streamer is then built with an
     * empty list.
     */
    val streamer = Streamer(
        context,
        contentProtections = listOfNotNull(
            lcpService.getOrNull()?.contentProtection()
        )
    )

}
