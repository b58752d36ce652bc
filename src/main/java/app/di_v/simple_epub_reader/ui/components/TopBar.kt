/*
 * Draws a reader toolbar whose colors and theme icon come entirely from the isDarkMode flag the
 * caller passes in. It keeps no state, so taps only invoke onBackClick or onThemeClick, and the
 * caller must flip isDarkMode for the bar to change.
 */
package app.di_v.simple_epub_reader.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.di_v.simple_epub_reader.R
import app.di_v.simple_epub_reader.ui.theme.SimpleEPUBReaderTheme

@Composable
fun TopBar(
    onBackClick: () -> Unit,
    onThemeClick: () -> Unit,
    isDarkMode: Boolean,
    modifier: Modifier = Modifier
) {
    // Background and tint are inverse pairs so the icons always contrast: dark mode gives a black
    // bar with white icons, light mode the reverse.
    val backgroundColor = if (isDarkMode) Color.Black else Color.White
    val iconTint = if (isDarkMode) Color.White else Color.Black
    // statusBarsPadding comes before height and background, so the bar gets a full 56 dp below the
    // status-bar inset and only that area is painted.
    Row(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(56.dp)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 56 dp square matches the bar height, so the back button's touch area covers the
        // whole left corner.
        Box(
            modifier = Modifier.size(56.dp)
        ) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.fillMaxSize()
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_navigate_before),
                    tint = iconTint,
                    contentDescription = null,
                )
            }
        }
        // The weighted spacer takes all free width, pushing the theme button to the far end
        // despite Arrangement.Start.
        Spacer(Modifier.weight(1f))
        // The icon shows the mode a tap switches to: the day icon while dark, the night icon while
        // light.
        IconButton(onClick = onThemeClick) {
            Icon(
                painter = painterResource(
                    if (isDarkMode) R.drawable.ic_day_mode else R.drawable.ic_night_mode
                ),
                contentDescription = null,
                tint = iconTint,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TopBarPreview(){
    SimpleEPUBReaderTheme {
        TopBar(
            onBackClick = {},
            onThemeClick = {},
            isDarkMode = false
        )
    }
}
