/*
 * Starts a repository logout when the view model is created and sets state to true once that
 * logout and a separate Google sign-out, reported through googleLogOutSuccess, have both finished.
 * Whichever side finishes first only sets its own flag. The second side sees that flag and flips
 * state.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LogOutViewModel @Inject constructor(
    private val authRepository: AuthRepository
): ViewModel() {

    private val _state = MutableStateFlow(value = false)
    val state: StateFlow<Boolean> = _state.asStateFlow()

    private var googleIsLogout: Boolean = false
    private var repIsLogout: Boolean = false

    init {
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.logout()
            // Switching to Main runs this flag check on the same thread as googleLogOutSuccess,
            // which launches on viewModelScope's Main dispatcher, so the two checks cannot
            // interleave.
            withContext(Dispatchers.Main) {
                // Logout is complete only once both the repository and Google sign-out have finished
                if (googleIsLogout == true) {
                    _state.update { true }
                } else {
                    repIsLogout = true
                }
            }
        }
    }

    fun googleLogOutSuccess() {
        viewModelScope.launch() {
            if (repIsLogout) {
                _state.update { true }
            } else {
                googleIsLogout = true
            }
        }
    }
}
