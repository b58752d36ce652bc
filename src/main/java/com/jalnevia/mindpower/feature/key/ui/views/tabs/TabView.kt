/*
 * Draws a horizontal segmented tab bar in which each title sits in an equal-weight cell over a
 * drawable background, and the selected cell shows a black pill button with white text. Selection
 * is held by the caller: taps only report the index through `onTabSelected`, and the bar changes
 * only when the caller passes a new `selectedTab`. The preview shows that loop by keeping the
 * index in remembered state.
 */
package com.jalnevia.mindpower.feature.key.ui.views.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.key.R

/**
 * A `selectedTab` outside `0..lastIndex` highlights no tab. A caller-supplied modifier replaces
 * the default one, so the 56dp height is lost unless the caller sets it.
 */
@Composable
fun TabView(
    tabs: List<String>,
    selectedTab: Int,
    onTabSelected: (index: Int) -> Unit,
    modifier: Modifier = Modifier.height(56.dp)
) {
    val context = LocalContext.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            tabs.forEachIndexed { index, tabTitle ->
                val isSelected = selectedTab == index

                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .drawBehind {
                            // Outer tabs use rounded backgrounds, inner tabs a plain one
                            val bgDrawable = when {
                                // The first branch that matches wins, so a single-tab list gets
                                // only the start background.
                                index == 0 -> ContextCompat.getDrawable(context, R.drawable.bg_start_tab)
                                index == tabs.lastIndex -> ContextCompat.getDrawable(context, R.drawable.bg_end_tab)
                                else -> ContextCompat.getDrawable(context, R.drawable.bg_middle_tab)
                            }
                            // The drawable is fetched on every draw pass, sized to the cell in
                            // pixels, and painted onto the underlying Android canvas. Setting
                            // bounds first matters because a drawable with empty bounds draws
                            // nothing.
                            bgDrawable?.updateBounds(0, 0, size.width.toInt(), size.height.toInt())
                            bgDrawable?.draw(drawContext.canvas.nativeCanvas)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Outer edges get 3dp and inner edges 8dp. For example, the first of four tabs
                    // has 3dp at the start and 8dp at the end, while the two middle tabs have 8dp
                    // on both sides.
                    val startPadding = if (index == 0) 3.dp else 8.dp
                    val endPadding = if (index == tabs.lastIndex) 3.dp else 8.dp

                    // Empty content padding, no elevation and a 1dp minimum size stop the Material
                    // button defaults from enlarging or shading the pill, so it fills its cell
                    // minus the padding above.
                    Button(
                        onClick = { onTabSelected(index) },
                        shape = CircleShape,
                        contentPadding = PaddingValues(),
                        elevation = null,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (isSelected) Color.Black else Color.Transparent
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                            .padding(start = startPadding, top = 3.dp, end = endPadding, bottom = 3.dp)
                    ) {
                        // The text colour is the inverse of the button fill, so the label stays
                        // readable in both states.
                        Text(
                            text = tabTitle,
                            color = if (isSelected) Color.White else Color.Black
                        )
                    }
                }
            }
        }
    }
}


@Preview
@Composable
private fun TabViewPreview() {
    MindPowerTheme {
        Column(modifier = Modifier.padding(16.dp)) {

            // The preview owns the index itself, so tapping a tab there updates the highlight as a
            // caller would.
            var selectedTab by remember { mutableIntStateOf(0) }

            Column(modifier = Modifier.width(376.dp)) {
                TabView(
                    tabs = listOf("Text ", "Emoji", "YouTube", "Messenger"),
                    selectedTab = selectedTab,
                    onTabSelected = { selectedTab = it },
                )
            }
        }
    }
}
