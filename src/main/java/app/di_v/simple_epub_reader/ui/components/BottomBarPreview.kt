package app.di_v.simple_epub_reader.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun BottomBarPreview() {
    // Shared by both bars so moving either updates the other; changeNum's value is truncated by
    // toInt().
    var position by remember { mutableStateOf(0) }
    BottomBar(
        title = "title",
        num = position,
        allNum = 100,
        changeNum = { position = it.toInt() },
        isDarkMode = false,
    )

    // Same bar in dark mode, for side-by-side comparison.
    BottomBar(
        title = "title",
        num = position,
        allNum = 100,
        changeNum = { position = it.toInt() },
        isDarkMode = true,
    )
}
