/*
 * Public counterpart of NavigateBackIcon with the same drawable, white tint and null description,
 * so code outside this module can call it.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.R

@Composable
fun NavigateBackIconAlt() {
    Icon(
        painter = painterResource(id = R.drawable.ic_navigate_before),
        contentDescription = null,
        tint = Color.White
    )
}
