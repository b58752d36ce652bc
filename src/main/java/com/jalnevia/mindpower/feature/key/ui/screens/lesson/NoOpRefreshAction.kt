/*
 * Refresh callback that does nothing, for places that need a handler.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

internal object NoOpRefreshAction : () -> Unit {
    override fun invoke() = Unit
}
