/*
 * Draws the ic_more_horiz drawable tinted with the theme's GrayB3. The null content description
 * makes screen readers skip it.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.GrayB3

@Composable
fun MoreIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_more_horiz),
        contentDescription = null,
        tint = GrayB3
    )
}
