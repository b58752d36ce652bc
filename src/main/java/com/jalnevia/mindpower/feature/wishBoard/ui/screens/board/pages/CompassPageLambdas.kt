/*
 * Compose preview fixtures for CompassPage. The sample fills the compass with mock wishes keyed by
 * position, and the preview puts that sample on a black Surface.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jalnevia.mindpower.core.model.BaguaWish

/**
 * Only keys 0, 1, 2, 5, 6 and 8 get a wish, so 3, 4 and 7 stay absent. Each mock gets its key as
 * an argument, except key 0, which uses the default mock.
 */
internal val compassPageSample: @Composable (() -> Unit) = {
        CompassPage(
            onSphereClick = {},
            onAddClick = {},
            list = mapOf(
                0 to BaguaWish.mock(),
                1 to BaguaWish.mock(1),
                2 to BaguaWish.mock(2),
                5 to BaguaWish.mock(5),
                6 to BaguaWish.mock(6),
                8 to BaguaWish.mock(8)
            )
        )
    }

/**
 * The black background matches the grid page preview.
 */
internal val compassPagePreview: @Composable () -> Unit = {
    Surface(color = Color.Black, content = compassPageSample)
}
