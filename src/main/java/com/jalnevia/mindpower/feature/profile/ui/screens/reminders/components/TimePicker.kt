/*
 * Embeds the platform TimePicker in Compose and reports each time change as separate hour and
 * minute callbacks. It can also seed the shown time. The factory builds the view once with the
 * picker style, and update runs on first composition and again on recomposition.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components

import android.widget.TimePicker

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.profile.R

@Composable
fun TimePickerView(
    onHourChange: (hour: Int) -> Unit,
    onMinChange: (min: Int) -> Unit,
    hour: Int? = null,
    min: Int? = null,
) {
    // On each update pass, non-null hour or min values overwrite the picker's current time. Null
    // values leave whatever time the picker already shows.
    AndroidView(
        modifier = Modifier.wrapContentSize(),
        factory = { context ->
            TimePicker(
                context,
                null,
                R.style.Theme_MindPower_TimePicker
            )
        },
        update = { view ->
            view.setIs24HourView(true)

            view.setOnTimeChangedListener { _, h, m ->
                onHourChange.invoke(h)
                // Every change fires both callbacks, hour first, even when only one field moved.
                onMinChange.invoke(m)
            }
            view.setHasTransientState(true)
            hour?.let { view.hour = it }
            min?.let { view.minute = it }
        },
    )
}

@Preview
@Composable
private fun TimePickerViewPreview() {
    MindPowerTheme {
        // No hour or min is passed, so the picker keeps its own default time.
        TimePickerView(
            onHourChange = {},
            onMinChange = {}
        )
    }
}
