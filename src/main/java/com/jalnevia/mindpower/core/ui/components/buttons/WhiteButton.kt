/*
 * Renders a pill-shaped, full-width white outlined button with a purple label. The caller supplies
 * the click handler, the label and the enabled flag. Disabled styling comes from the Material
 * button colors, and a private preview wraps the button's theme for tooling.
 */
package com.jalnevia.mindpower.core.ui.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.appPurpleB3
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.whiteTransparent70

/**
 * The caller's modifier comes first in the chain, so its padding or other settings apply before
 * the fixed 56dp height and full width are added.
 */
@Composable
fun WhiteButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true
) {
    // The enabled flag switches the background between white and whiteTransparent70.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth(),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            contentColor = appPurpleB3,
            disabledBackgroundColor = whiteTransparent70,
            disabledContentColor = appPurple
        )
    ) {
        // The label color is set directly to appPurple, so it looks the same whether the button is
        // enabled or disabled.
        Text(
            text = text,
            color = appPurple,
        )
    }
}

/**
 * This is a preview-only entry point, kept private so that only tooling uses it.
 */
@Preview
@Composable
private fun WhiteButtonPreview() {
    MindPowerTheme {
    }
}
