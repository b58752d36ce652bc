/*
 * Provides a reusable composable destination lambda that ignores its back-stack entry and shows
 * the under-development layout.
 */
package com.jalnevia.mindpower.feature.book.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.jalnevia.mindpower.core.ui.components.IsUnderDevelopmentLayout

internal val underDevelopmentLambda: @Composable ((NavBackStackEntry) -> Unit) = {
    IsUnderDevelopmentLayout()
}
