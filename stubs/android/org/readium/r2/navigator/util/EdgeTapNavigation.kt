// Stand-in for the Readium toolkit's EdgeTapNavigation (org.readium.r2.navigator.util), which no registry
// here serves: a tap near the left edge of the view turns back a page, near the right edge forward.
package org.readium.r2.navigator.util

import android.graphics.PointF
import android.view.View
import org.readium.r2.navigator.VisualNavigator

class EdgeTapNavigation(private val navigator: VisualNavigator) {

    /** True when the tap was on an edge (the outer 30% of the width on each side) and turned a page. */
    fun onTap(point: PointF, view: View): Boolean {
        val edge = view.width * EDGE
        return when {
            view.width == 0 -> false
            point.x < edge -> navigator.goBackward()
            point.x > view.width - edge -> navigator.goForward()
            else -> false
        }
    }

    private companion object {
        const val EDGE = 0.3f
    }
}
