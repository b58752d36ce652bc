/*
 * Supplies text state on demand.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmailOrNumberState: () -> MutableState<String> {
    /**
     * Each call returns a new empty state, so callers never share one.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
