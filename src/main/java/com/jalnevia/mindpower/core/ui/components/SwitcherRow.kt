/*
 * Draws a pill-shaped segmented switcher with one equal-width button per option, where the button
 * whose index equals selectedTab is filled black with white content. The row keeps no selection
 * state of its own: a tap reports that option's index through onSelected, and the highlight moves
 * only when the caller passes the new index back as selectedTab. Each option pairs a label with a
 * drawable resource id, and the icon shows only on the selected button.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.OutlineLightColor

/**
 * Indices follow the order of options. A selectedTab that matches no index, such as -1, highlights
 * no button, and an empty list leaves just the outlined bar.
 */
@Composable
fun SwitcherRow(
    options: List<Pair<String, Int>>,
    onSelected: (Int) -> Unit,
    selectedTab: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .border(width = 1.dp, color = OutlineLightColor, shape = RoundedCornerShape(50))
            .background(color = Color.White, shape = RoundedCornerShape(50)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) splits the width evenly, so three options in a 360dp row get 120dp each.
        options.forEachIndexed { index, pair ->
            SwitchButton(
                modifier = Modifier.weight(1f),
                text = pair.first,
                icon = pair.second,
                selected = selectedTab == index,
                onSelected = { onSelected(index) }
            )
        }
    }
}

@Composable
private fun SwitchButton(
    modifier: Modifier,
    text: String,
    icon: Int,
    selected: Boolean,
    onSelected: () -> Unit
) {
    // defaultMinSize lowers Button's own minimum size so the button fits the 40dp row. The 1dp
    // padding after the border insets the filled surface inside that outline.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .border(width = 1.dp, color = if (selected) OutlineLightColor else Color.White, shape = RoundedCornerShape(50))
            .padding(1.dp),
        onClick = onSelected,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) Color.Black else Color.Transparent
        ),
        shape = CircleShape,
        elevation = null,
        contentPadding = PaddingValues(0.dp, 0.dp)
    ) {
        // Unselected buttons show text only. The 12dp spacer separates the icon from the label.
        if (selected) {
            Icon(
                painter = painterResource(icon), contentDescription = null, tint = Color.White
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        Text(text = text, color = if (selected) Color.White else Color.Black)
    }
}

@Preview
@Composable
private fun SwitcherRowPreview() {
    MindPowerTheme {
    }
}
