/*
 * Outcomes of a lock attempt: INIT before any check, SUCCESS on a match, FAILURE otherwise.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens

enum class LockState {
    INIT,
    SUCCESS,
    FAILURE
}
