/*
 * Holds a composable lambda that draws the close drawable in white on a black66 circle, for any
 * slot that takes no-argument composable content.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.black66
import com.jalnevia.mindpower.feature.profile.R

/**
 * Size comes before background, so the circle fills the whole PADDING_32 box; the null description
 * makes accessibility services skip the icon.
 */
internal val closeIconInCircle: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.size(Paddings.PADDING_32)
            .background(black66, shape = CircleShape),
        tint = Color.White,
    )
}
