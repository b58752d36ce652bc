/*
 * Draws a loading placeholder for one category section while its content is not yet shown: a
 * shimmering title bar above a row of shimmering cards. The composable holds no state, but a
 * random draw decides the number of cards, and the preview wraps it in the app theme so the theme
 * colors resolve.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.components.cards.ShimmerCard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.shimmerColor
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import kotlin.random.Random

@Composable
fun CategoryShimmerLayout() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(start = 17.dp, end = 16.dp, bottom = 8.dp)
            .heightIn(min = 50.dp)
            .fillMaxWidth(),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .heightIn(min = 50.dp)
                .fillMaxWidth()
        ) {
            // The literal text only sets the height for the h2 style; the placeholder paints over
            // it with the shimmer.
            Text(
                text = "title",
                color = Color.White,
                modifier = Modifier
                    .placeholder(
                        visible = true,
                        color = shimmerColor,
                        highlight = PlaceholderHighlight.shimmer(),
                    )
                    .weight(weight = 1f)
                    .wrapContentWidth(align = Alignment.Start),
                style = MaterialTheme.typography.h2
            )
            // The Spacer has no weight, so the Row measures it first at 40% of the Row's width,
            // and the weighted title gets the rest. For a 300dp Row that is 120dp of spacer and
            // 180dp of title.
            Spacer(modifier = Modifier.fillMaxWidth(fraction = 0.4f))
        }
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // The upper bound of nextInt is exclusive, so the call returns 1 and the range 0..1
            // draws two cards.
            for (i in 0..Random.nextInt(1, 2)) {
                ShimmerCard(Modifier.width(150.dp))
                // A 16dp gap follows every card, including the last one.
                Spacer(modifier = Modifier.width(16.dp))
            }
        }

    }
}
@Preview(showBackground = true)
@Composable
private fun CategoryShimmerLayoutPreview() {
    MindPowerTheme {
        CategoryShimmerLayout()
    }
}
