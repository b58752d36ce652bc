/*
 * Holds one composable lambda that draws WishBoardContent with fixed sample data: four no-op
 * callbacks, a map of mock wishes, null and true.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board

import androidx.compose.runtime.Composable

import com.jalnevia.mindpower.core.model.BaguaWish

object `ComposableSingletons$WishBoardScreenKt` {
    internal val `lambda_1`: @Composable () -> Unit =
        {
            WishBoardContent(
                {},
                {},
                {},
                {},
                mapOf(
                    0 to BaguaWish.mock(),
                    1 to BaguaWish.mock(1),
                    2 to BaguaWish.mock(2),
                    5 to BaguaWish.mock(5),
                    6 to BaguaWish.mock(6),
                    8 to BaguaWish.mock(8)
                ),
                null,
                true
            )
        }
}
