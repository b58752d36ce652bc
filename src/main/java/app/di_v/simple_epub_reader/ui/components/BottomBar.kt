/*
 * Composable footer for the reader that shows the title, a "num/allNum" counter, a slider and the
 * current number. The slider holds no state: it draws num and reports drags through changeNum, so
 * the caller must update num for the thumb to move. isDarkMode alone picks every colour.
 */
package app.di_v.simple_epub_reader.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di_v.simple_epub_reader.ui.theme.SimpleEPUBReaderTheme

@Composable
fun BottomBar(
    title: String,
    num: Int,
    allNum: Int,
    changeNum: (Float) -> Unit,
    isDarkMode: Boolean,
    modifier: Modifier = Modifier,
) {
    val bgColor = if (isDarkMode) Color.Black else Color.LightGray
    val textColor = if (isDarkMode) Color.White else Color.Black
    // In both modes the thumb and active track match the text tone and the inactive track stays
    // gray.
    val sliderColor =
        if (isDarkMode) SliderDefaults.colors(
            thumbColor = Color.White,
            activeTrackColor = Color.White,
            activeTickColor = Color.Gray,
            inactiveTrackColor = Color.Gray
        )
        else SliderDefaults.colors(
            thumbColor = Color.DarkGray,
            activeTrackColor = Color.DarkGray,
            activeTickColor = Color.Gray,
            inactiveTrackColor = Color.Gray
        )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(bgColor)
            .padding(
                start = 18.dp,
                top = 20.dp,
                end = 18.dp,
                bottom = 28.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The title is capped at 70% of the row width, so a long title wraps instead of
            // pushing the counter off-screen.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(fraction = 0.7f),
                color = textColor,
                fontSize = 16.sp,
            )
            // A Row measures weighted children last, so this spacer takes whatever width is left
            // and pushes the counter to the right edge.
            Spacer(Modifier.weight(1f))
            Text(
                text = "$num/$allNum",
                color = textColor,
                fontSize = 12.sp,
            )
        }
        // The range starts at 0, so with num 38 and allNum 295 the thumb sits about 13% along. No
        // steps are set, so changeNum receives fractional floats and any rounding is left to the
        // caller.
        Slider(
            value = num.toFloat(),
            onValueChange = changeNum,
            valueRange = 0f..allNum.toFloat(),
            colors = sliderColor,
        )
        Text(
            text = num.toString(),
            modifier = Modifier.padding(start = 2.dp),
            color = textColor,
            fontSize = 12.sp,
        )
    }
}

@Preview
@Composable
private fun BottomBarPreview() {
    SimpleEPUBReaderTheme {
        // The very long title and the 38/295 position exercise title wrapping and the thumb
        // placement in light mode.
        BottomBar(
            title = "A Whale Watch Story A Whale Watch Story A Whale Watch Story A Whale Watch Story",
            num = 38,
            allNum = 295,
            changeNum = { },
            isDarkMode = false,
        )
    }
}
