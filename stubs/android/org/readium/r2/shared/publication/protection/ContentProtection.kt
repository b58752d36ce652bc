// Stand-in for the Readium toolkit's ContentProtection (org.readium.r2.shared.publication.protection),
// which no registry here serves: a DRM scheme that the streamer can be given. None is available here.
package org.readium.r2.shared.publication.protection

/**
 * This stub is empty, while Readium's interface declares an open method.
 */
interface ContentProtection
