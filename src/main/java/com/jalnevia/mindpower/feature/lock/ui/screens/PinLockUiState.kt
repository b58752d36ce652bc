/*
 * Screen snapshot: check result, entered-digit count, and which buttons and biometric options
 * show.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens

data class PinLockUiState(
    val state: LockState = LockState.INIT,
    val num: Int = 0,
    val showFingerprint: Boolean = false,
    val showFaceId: Boolean = false,
    val showDeleteBtn: Boolean = false
)
