/*
 * Renders a seek bar: a full-width white Material slider with the current time and the total
 * duration labels at the left and right edges below it. The slider holds no state of its own. Each
 * drag calls onPositionChange, and the thumb moves only when the caller passes the new position
 * back in. Both time strings are shown exactly as given.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

@Composable
fun PlayerSlider(currentTime: String, duration: String, position: Float, onPositionChange: (Float) -> Unit) {

    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {

        // No valueRange is given, so the default 0f..1f applies and position is a fraction of the
        // track; for example, 0.5f puts the thumb mid-track.
        Slider(
            value = position,
            onValueChange =  onPositionChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .padding(start = 10.dp, end = 10.dp),
            colors = SliderDefaults.colors(
                thumbColor = Color.White,
                activeTrackColor = Color.White ,
                inactiveTrackColor = Color.LightGray,
                activeTickColor = Color.White
            ),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){
            Text(
                text =  currentTime ,
                modifier = Modifier.padding(
                    start = 12.dp),
                style = MaterialTheme.typography.h5
            )
            // The weighted spacer takes up the leftover width, which pushes the duration label to
            // the far right whatever the text lengths.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = duration,
                modifier = Modifier.padding(end = 14.dp),
                style = MaterialTheme.typography.h5
            )
        }
    }

}

@Preview(showBackground = true)
@Composable
private fun PlayerSliderPreview() {
    MindPowerTheme {
        // The callback does nothing and the position is fixed, so dragging in the preview leaves
        // the thumb at the middle.
        PlayerSlider("0.55", "4.25", 0.5f){}
    }
}
