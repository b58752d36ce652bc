/*
 * Stores five composable lambdas as top-level values. Two draw the white ic_account icon, and
 * three render the large top bars with fixed text and empty profile-click handlers.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.R

/**
 * Same content as lambda2; a null contentDescription leaves the icon without an accessibility
 * label.
 */
internal val lambda1:  @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_account),
            tint = Color.White,
            contentDescription = null,
        )
}
internal val lambda2:  @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_account),
            tint = Color.White,
            contentDescription = null,
        )
}
/**
 * The header variant takes a topHeader string in addition to the title.
 */
internal val lambda3:  @Composable () -> Unit = {
        LargeTopBarWithHeader(
            topHeader = "top header",
            title = "title",
            onProfileClick = {},
        )
}
internal val lambda4:  @Composable () -> Unit = {
        LargeTopBar(
            title = "title",
            description = "desc",
            onProfileClick = {},
        )
}
/**
 * Differs from lambda4 only in passing an empty description string.
 */
internal val lambda5:  @Composable () -> Unit = {
        LargeTopBar(
            title = "title",
            description = "",
            onProfileClick = {},
        )
}
