/*
 * Supplies a slider thumb lambda that ignores the SliderPositions it gets and draws the same image
 * at every position.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SliderPositions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.feature.profile.R

/**
 * Padding follows size, so the image is inset by PADDING_4_3 within the PADDING_20 box; the empty
 * description gives it no spoken label.
 */
internal val sliderThumb: @Composable (SliderPositions) -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_slider_thumb),
        contentDescription = "",
        modifier = Modifier.size(Paddings.PADDING_20)
            .padding(Paddings.PADDING_4_3),
    )
}
