package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.jalnevia.mindpower.core.ui.R

/**
 * No RowScope receiver, so this can be placed in any composable slot.
 */
@Composable
fun DialogConfirmTitleText() {
    Text(
        text = stringResource(R.string.dialog_confirm_title),
        color = Color.Black
    )
}
