/*
 * Compose preview fixtures for WishGridPage. It has a sample page fed with a sparse map of mock
 * wishes, a black Surface preview that hosts that sample, and a standalone add-icon composable.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.ui.icons.MPIcons

/**
 * A null contentDescription marks the icon as decorative, so accessibility services give it no
 * label.
 */
internal val addWishPlaceholder: @Composable (() -> Unit) = {
        Icon(painterResource(MPIcons.add), contentDescription = null)
    }

/**
 * Keys 0, 1, 6, 7 and 8 hold wishes, and each is mocked with its own key. Keys 2 to 5 stay absent
 * from the map.
 */
internal val wishGridPageSample: @Composable () -> Unit = { WishGridPage(
    onClick = {},
    onCreateClick = {},
    list = mapOf(
        0 to BaguaWish.mock(0),
        1 to BaguaWish.mock(1),
        6 to BaguaWish.mock(6),
        7 to BaguaWish.mock(7),
        8 to BaguaWish.mock(8)
    ),
) }

internal val wishGridPagePreview: @Composable () -> Unit = {
    Surface(color = Color.Black, content = wishGridPageSample)
}
