/*
 * Each time it is called with layout coordinates, stores their vertical offset relative to the
 * root into shared state for other readers.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class TabViewYTracker(private val tabViewY: MutableState<Float>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        tabViewY.value = coords.positionInRoot().y
    }
}
