/*
 * Shows the localized dialog delete text in black. It has no RowScope receiver, so any composable
 * can call it.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.jalnevia.mindpower.core.ui.R

@Composable
fun DialogDeleteText() {
    Text(
        text = stringResource(R.string.dialog_delete_text),
        color = Color.Black
    )
}
