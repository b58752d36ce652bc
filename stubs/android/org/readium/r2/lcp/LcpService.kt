// Stand-in for the Readium LCP service (org.readium.r2.lcp), which no registry here serves. There is no
// LCP licence service (its native library) on this machine, so LcpService(context) always gives null and
// LCP-protected books can't be opened.
package org.readium.r2.lcp

import android.content.Context
import org.readium.r2.shared.publication.protection.ContentProtection

interface LcpService {

    fun contentProtection(): ContentProtection

    companion object {
        operator fun invoke(context: Context): LcpService? = null
    }
}
