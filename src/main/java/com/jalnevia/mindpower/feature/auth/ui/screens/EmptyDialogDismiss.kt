/*
 * Dismiss callback that ignores the dismissal entirely.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

internal object EmptyDialogDismiss: () -> Unit {
    /**
     * Returns Unit without side effects.
     */
    override fun invoke() = Unit
}
