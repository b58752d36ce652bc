/*
 * Draws a left-aligned row that repeats one star image once for each rating point.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.R

@Composable
fun RatingBar(rating: Int) {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A rating of 3 draws three stars; zero or a negative rating gives an empty range, so the
        // row stays empty.
        for (i in 1..rating) {
            // A null content description means screen readers skip each star.
            Image(
                painter = painterResource(id = R.drawable.ic_rating_star),
                contentDescription = null
            )
        }
    }
}
