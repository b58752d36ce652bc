/*
 * Renders the localized cancel label in fixed white; being a RowScope extension, it can only be
 * called inside row-scoped content such as a Row's.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.R

@Composable
internal fun RowScope.CancelButtonText() {
    Text(text = stringResource(R.string.btn_cancel), color = Color.White)
}
