/*
 * Callback object whose invocation does nothing.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

internal object EmptyAction: () -> Unit {
    /**
     * Returns Unit without side effects.
     */
    override fun invoke() = Unit
}
