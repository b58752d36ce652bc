/*
 * Another composable that emits nothing, just like EmptyTopBarContent.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.Composable

@Composable
fun EmptyTopBarContent2() {

}
