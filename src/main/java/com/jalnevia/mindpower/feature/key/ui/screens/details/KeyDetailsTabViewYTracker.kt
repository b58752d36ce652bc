/*
 * Layout callback that, each time the tab row is placed, writes its y offset into a shared
 * MutableState, so any composable reading that state recomposes with the new position.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

// Stores the vertical position of the tab row in root coordinates.
internal class KeyDetailsTabViewYTracker(
    private val tabViewY: MutableState<Float>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Root coordinates, not parent ones, so the stored y also changes when any ancestor
        // scrolls or moves.
        coordinates.positionInRoot()
          .y
          .let {
              tabViewY.value = it
          }
    }
}
