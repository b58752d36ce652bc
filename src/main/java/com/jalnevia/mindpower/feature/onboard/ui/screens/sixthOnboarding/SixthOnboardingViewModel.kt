/*
 * Keeps the permission requester state for the sixth onboarding screen in a StateFlow that starts
 * at CheckPermissions, and remaps states reported back by the UI before storing them.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens.sixthOnboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnevia.mindpower.feature.onboard.permissions.PermissionRequesterState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SixthOnboardingViewModel @Inject constructor() : ViewModel() {

    private val _requesterState = MutableStateFlow<PermissionRequesterState>(PermissionRequesterState.CheckPermissions)
    val requesterState: StateFlow<PermissionRequesterState> = _requesterState

    /**
     * Each call launches in viewModelScope, so the new value is emitted asynchronously and the
     * work stops when the ViewModel is cleared.
     */
    fun onRequesterStateUpdated(state: PermissionRequesterState) {
        viewModelScope.launch {
            // Example: ShowRationale is stored as NotGranted, and reporting that NotGranted back
            // stores NoOp; any other state is stored unchanged.
            when (state) {
                is PermissionRequesterState.NotGranted ->
                    _requesterState.emit(PermissionRequesterState.NoOp)

                is PermissionRequesterState.ShowRationale ->
                    _requesterState.emit(PermissionRequesterState.NotGranted)

                is PermissionRequesterState.Granted -> {
                    _requesterState.emit(state)
                }

                else -> _requesterState.emit(state)
            }
        }
    }
}
