package com.jalnevia.mindpower

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.UserRepository
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val dataStore: DataStoreManager,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Stays Loading until the refresh token has been read.
     */
    private val _state = MutableStateFlow<MainActivityUiState>(MainActivityUiState.Loading)
    val state: StateFlow<MainActivityUiState> = _state.asStateFlow()

    /**
     * Starts true so secure mode is on before the first user emission arrives.
     */
    private val _secureState = MutableStateFlow(true)
    val secureState = _secureState.asStateFlow()

    init {
        Log.i(TAG, "::init")
        viewModelScope.launch {
            dataStore.getRefreshToken().apply {
                // A null or empty refresh token forces Onboard regardless of the current state.
                if (this.isNullOrEmpty()) _state.update { MainActivityUiState.Onboard }
                else {
                    // Moves on only if still Loading, so a state set by navTo, login and the others
                    // before the token read finishes is kept: to the PIN lock (Success) when a PIN is
                    // stored, else to the PIN creation that follows a login.
                    val pin = dataStore.getPinCode()
                    if (_state.value == MainActivityUiState.Loading) _state.update {
                        if (pin.isNullOrEmpty()) MainActivityUiState.Login else MainActivityUiState.Success
                    }
                }
            }
        }

        // Collects for the ViewModel's lifetime; a null user keeps secure mode on.
        viewModelScope.launch {
            // Secure mode stays on unless the user is VIP or a superuser.
            userRepository.getUserStreamNullable().collect { user ->
                _secureState.update { !(user?.isVIP == true || user?.isSuperuser == true) }
            }
        }
    }

    fun navTo(s: String) {
        _state.update { MainActivityUiState.Window(s) }
    }

    fun success() {
        _state.update { MainActivityUiState.Success }
    }

    fun login() {
        _state.update { MainActivityUiState.Login }
    }

    fun newUser() {
        _state.update { MainActivityUiState.Registration }
    }

    fun logout() {
        _state.update { MainActivityUiState.Logout }
    }

    companion object {
        private val TAG = MainViewModel::class.simpleName
    }

}
