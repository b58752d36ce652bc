/*
 * Supplies destination bodies in the shape Navigation Compose expects, each ignoring its back
 * stack entry and drawing IsUnderDevelopmentLayout.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.jalnevia.mindpower.core.ui.components.IsUnderDevelopmentLayout

// Placeholder content for profile destinations that are still under development.
@Suppress("ktlint:standard:property-naming")
internal val wheelOfLifePlaceholder: @Composable ((NavBackStackEntry) -> Unit) = @Composable { IsUnderDevelopmentLayout() }

/**
 * The NavBackStackEntry argument is unused, so route arguments never change what appears.
 */
@Suppress("ktlint:standard:property-naming")
internal val notesPlaceholder: @Composable ((NavBackStackEntry) -> Unit) = @Composable { IsUnderDevelopmentLayout() }

/**
 * Same placeholder body as the two above.
 */
@Suppress("ktlint:standard:property-naming")
internal val wishesPlaceholder: @Composable ((NavBackStackEntry) -> Unit) = @Composable { IsUnderDevelopmentLayout() }
