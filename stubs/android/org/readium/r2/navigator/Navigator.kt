// Stand-in for the Readium navigator interfaces (org.readium.r2.navigator: Navigator, VisualNavigator),
// which no registry here serves: something that shows a publication at a current locator and moves in it.
package org.readium.r2.navigator

import android.graphics.PointF
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

interface Navigator {

    val publication: Publication

    /** Where the reader is; it changes whenever the navigator moves. */
    val currentLocator: StateFlow<Locator>

    /** Moves to [locator]; false when the publication has no such place. */
    fun go(locator: Locator): Boolean
}

interface VisualNavigator : Navigator {

    /** Moves to the next page; false on the last one. */
    fun goForward(): Boolean

    /** Moves to the previous page; false on the first one. */
    fun goBackward(): Boolean

    interface Listener {
        /** A tap at [point] in the navigator's view; true when the listener used it. */
        fun onTap(point: PointF): Boolean = false
    }
}
