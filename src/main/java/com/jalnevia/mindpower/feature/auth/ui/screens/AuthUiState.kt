/*
 * Lists three result states that auth code can report: initial, success and failure.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

enum class AuthUiState {
    INIT, SUCCESS, FAILURE
}
