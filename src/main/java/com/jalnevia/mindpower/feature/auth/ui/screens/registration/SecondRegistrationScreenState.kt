/*
 * Enumerates four states, declared in order INIT, PROCESS, SUCCESS, FAILURE.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

enum class SecondRegistrationScreenState {
    INIT,
    PROCESS,
    SUCCESS,
    FAILURE;
}
