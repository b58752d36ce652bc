/*
 * Saves the user's biometric-unlock choice through DataStoreManager and exposes a flag that turns
 * true once the save has finished. setAccess runs the save in viewModelScope.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class BiometricAccessViewModel @Inject constructor(
    private val dataStore: DataStoreManager
) : ViewModel() {

    /**
     * Starts false; only setAccess changes it, and only ever to true.
     */
    private val _state = MutableStateFlow(false)
    val state: StateFlow<Boolean> = _state.asStateFlow()

    fun setAccess(access: Boolean) {
        viewModelScope.launch {
            dataStore.saveBioUnlockAccess(access)
            // Runs only after saveBioUnlockAccess returns, so true marks a finished save whether
            // access was true or false.
            _state.update { true }
        }
    }
}
