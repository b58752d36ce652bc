/*
 * A composable that emits nothing, for slots that require composable content.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.Composable

@Composable
fun TopBarEmptyContent() = Unit
