/*
 * Draws a 64 dp floating action button in AppPink with a 24 dp filled plus icon, passing each tap
 * straight to the caller's onClick. The caller's modifier comes first in the chain, with the fixed
 * size added after it. A private preview renders the button inside MindPowerTheme.
 */
package com.jalnevia.mindpower.core.ui.components.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.AppPink

@Composable
fun FabAdd(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(64.dp),
        backgroundColor = AppPink
    ) {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

@Preview
@Composable
private fun FabAddPreview() {
    MindPowerTheme {
        FabAdd(
            onClick = {}
        )
    }
}
