/*
 * A Compose preview fixture that renders WishListPage with seven default mock wishes and no-op
 * click handlers.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.BaguaWish

/**
 * The page takes a plain list rather than a keyed map, so the entries carry no positions. All
 * seven come from the same no-argument mock.
 */
internal val wishListPagePreview: @Composable (() -> Unit) = {
    WishListPage(
        onSphereClick = {},
        onCreateClick = {},
        list = listOf(
            BaguaWish.mock(),
            BaguaWish.mock(),
            BaguaWish.mock(),
            BaguaWish.mock(),
            BaguaWish.mock(),
            BaguaWish.mock(),
            BaguaWish.mock()
        )
    )
}
