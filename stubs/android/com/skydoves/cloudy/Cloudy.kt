// Stand-in for com.github.skydoves:cloudy 0.1.x (its AAR is not served here): the Cloudy composable the
// wish board's image preview calls. It draws its content blurred with Compose's own blur modifier.
package com.skydoves.cloudy

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

@Composable
fun Cloudy(
    modifier: Modifier = Modifier,
    radius: Int = 10,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.blur(radius.dp)) {
        content()
    }
}
