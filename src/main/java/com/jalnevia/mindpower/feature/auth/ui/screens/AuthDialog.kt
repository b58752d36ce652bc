/*
 * Holds whether a dialog is shown and its optional message text.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

data class AuthDialog(
        val show: Boolean = false,
        val message: String? = null
)
