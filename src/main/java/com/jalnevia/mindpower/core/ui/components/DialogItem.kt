/*
 * Holds the content and callbacks for a dialog; only the negative callback, the text and the scrim
 * text have no default.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class DialogItem(
    val onActionClick: () -> Unit = {},
    val onNegativeClick: () -> Unit,
    val icon: @Composable () -> Unit = {},
    val headline: String? = null,
    val text: String,
    val scrimText: String,
    val actionText: String? = null,
    val modifier: Modifier = Modifier,
)
