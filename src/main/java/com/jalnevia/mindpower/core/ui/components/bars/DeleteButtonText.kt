/*
 * Shows the localized delete label in white, and only inside a Row because of the RowScope
 * receiver.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.jalnevia.mindpower.core.ui.R

@Composable
fun RowScope.DeleteButtonText() {
    // White text suits a dark or colored button background.
    Text(
        text = stringResource(R.string.btn_delete),
        color = Color.White
    )
}
