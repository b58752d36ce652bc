// Stand-in for the Readium toolkit's positions service (org.readium.r2.shared.publication.services), which
// no registry here serves: the list of positions (pages) of a publication, in reading order.
package org.readium.r2.shared.publication.services

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

suspend fun Publication.positions(): List<Locator> = pages.map { it.locator }
