package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.grayF2
import com.jalnevia.mindpower.core.ui.theme.shimmerColor
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Preview
@Composable
fun ShimmerCard(
    modifier: Modifier = Modifier
        .padding(8.dp)
        .width(150.dp),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // aspectRatio(1f) sets the height equal to the width. Under the default modifier,
        // width(150.dp) comes after padding(8.dp), so the box is 150dp by 150dp.
        Box(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = shimmerColor,
                    highlight = PlaceholderHighlight.shimmer(),
                )
                .clip(shape = RoundedCornerShape(4.dp))
                .aspectRatio(1f)
        )

        // The visible placeholder covers the text, so "loading" only gives the line a real h4 text
        // height to shimmer over. Its width is 0.8 × 150dp = 120dp.
        Text(
            text = "loading",
            color = grayF2,
            style = MaterialTheme.typography.h4,
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .fillMaxWidth(0.8f)
                .placeholder(
                    visible = true,
                    color = shimmerColor,
                    highlight = PlaceholderHighlight.shimmer(),
                )
        )

        // This line is 0.5 × 150dp = 75dp wide and has no padding of its own. It sits directly
        // below the 8dp bottom padding of the line above.
        Text(
            text = "loading",
            color = grayF2,
            style = MaterialTheme.typography.h4,
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .placeholder(
                    visible = true,
                    color = shimmerColor,
                    highlight = PlaceholderHighlight.shimmer(),
                )
        )
    }
}
