/*
 * Renders the localized confirmation title string in fixed black, a color set here rather than
 * taken from the current theme.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.R

@Composable
internal fun DialogConfirmTitleText() {
    Text(text = stringResource(R.string.dialog_confirm_title), color = Color.Black)
}
