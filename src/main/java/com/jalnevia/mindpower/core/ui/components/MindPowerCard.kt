/*
 * Wraps content in a Material 3 Card and changes only its container colour; shape, elevation and
 * the other colours keep their CardDefaults values.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A Material 3 card in the given colour around the content.
 */
@Composable
fun MindPowerCard(
    containerColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        // Children go into the Card's inner Column and stack one under another.
        content()
    }
}
