/*
 * Shows the localized delete-from-local label in black, using the theme's h4 typography.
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
fun RowScope.DeleteFromLocalText() {
    Text(
        text = stringResource(R.string.delete_from_local),
        color = Color.Black,
        style = MaterialTheme.typography.h4
    )
}
