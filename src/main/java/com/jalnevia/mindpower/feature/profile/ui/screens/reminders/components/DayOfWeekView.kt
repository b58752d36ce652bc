/*
 * Draws a horizontal row of seven round day cells, labelled from a string array resource, with one
 * cell highlighted by index. Taps only report the tapped index through onClick, so the caller must
 * hold the selection and pass it back as indexSelected.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.profile.R

@Composable
public fun DayOfWeekView(
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit,
    indexSelected: Int = 0
) {
    // The array needs at least seven entries, or dayOfWeek[it] throws for the higher indices.
    val dayOfWeek = stringArrayResource(id = R.array.shortDayOfWeek)
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp, max = 44.dp)
    ) {
        // Indices run 0 to 6, so an indexSelected outside that range, such as -1, highlights no
        // cell.
        items(7) {
            val isSelected = indexSelected == it
            Box(
                modifier = Modifier
                    .clickable(onClick = remember(onClick, it) { { onClick(it) } })
                    .aspectRatio(1f)
                    .background(
                        color = if (isSelected) Color.White else Color.Transparent,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = dayOfWeek[it],
                    modifier = Modifier,
                    color = if (isSelected) Color.Black else Color.White,
                    fontSize = 12.sp,
                    softWrap = true,
                    maxLines = 1
                )
            }
        }
    }
}

@Preview(name = "DayOfWeekViewPreview", showBackground = true)
@Composable
private fun DayOfWeekViewPreview() {
    MindPowerTheme {
        // With the default indexSelected of 0, the first day shows as selected.
        DayOfWeekView(
            onClick = {}
        )
    }
}
