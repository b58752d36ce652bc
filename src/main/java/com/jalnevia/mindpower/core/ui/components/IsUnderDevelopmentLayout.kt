/*
 * Shows a placeholder screen with a wave illustration above a white caption taken from string
 * resources, with a themed preview.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

@Composable
fun IsUnderDevelopmentLayout(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to the column, so the image and the text keep their
    // own fixed sizes and padding.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image spans the full width, but its height stays between 200 and 400 dp, and the 80
        // dp bottom padding keeps it apart from the caption.
        Image(
            painter = painterResource(id = R.drawable.ic_development_wave),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 80.dp)
                .fillMaxWidth()
                .heightIn(min = 200.dp, max = 400.dp),
            alignment = Alignment.Center,
        )
        // Aligning to End overrides the column's centring for this text and places it at the right
        // edge in left-to-right layouts; TextAlign.Center only centres lines within the text's own
        // width.
        Text(
            text = stringResource(id = R.string.is_under_development),
            modifier = Modifier
                .align(Alignment.End)
                .padding(start = 17.dp, end = 17.dp, bottom = 60.dp),
            fontSize = 30.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun IsUnderDevelopmentLayoutPreview() {
    MindPowerTheme {
        IsUnderDevelopmentLayout()
    }
}
