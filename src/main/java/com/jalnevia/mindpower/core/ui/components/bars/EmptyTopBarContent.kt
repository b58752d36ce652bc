/*
 * A composable that emits no UI, for use as an empty slot filler.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.Composable

@Composable
fun EmptyTopBarContent() {
}
