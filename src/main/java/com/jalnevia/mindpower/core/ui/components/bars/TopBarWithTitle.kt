/*
 * Calls TopBar with the fixed string "title", an empty back handler and an empty icon lambda.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.Composable

@Composable
fun TopBarWithTitle() {
    TopBar(
        title = "title",
        onBackClick = {},
        icon = {}
    )
}
