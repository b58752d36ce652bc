/*
 * Shows the localized save-to-local label in black with h4 typography, styled exactly like
 * DeleteFromLocalText.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.jalnevia.mindpower.core.ui.R

@Composable
fun RowScope.SaveToLocalText() {
    Text(
        text = stringResource(R.string.save_to_local),
        color = Color.Black,
        style = MaterialTheme.typography.h4
    )
}
