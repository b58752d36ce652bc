/*
 * Renders the localized delete-all dialog message in fixed black, with the color set here rather
 * than taken from the theme.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.R

@Composable
internal fun DialogDeleteAllText() {
    Text(text = stringResource(R.string.dialog_delete_all_text), color = Color.Black)
}
