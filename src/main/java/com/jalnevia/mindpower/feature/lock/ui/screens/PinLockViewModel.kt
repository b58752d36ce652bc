/*
 * Collects PIN digits from the UI, compares the first four against a PIN loaded from
 * DataStoreManager, and publishes progress and the result through state. The init block starts two
 * coroutines: one loads the stored PIN, the other turns on the fingerprint option when bio unlock
 * is allowed and the device can authenticate.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens

import android.app.Application
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.lifecycle.AndroidViewModel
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
class PinLockViewModel @Inject constructor(
    application: Application,
    private val dataStore: DataStoreManager
) : AndroidViewModel(application) {

    companion object {
        private val TAG = PinLockViewModel::class.simpleName
    }

    private val context: Application get() = getApplication()
    private val biometricManager = BiometricManager.from(context)
    /**
     * Digits entered so far, in order; inputNum appends and delete removes the last one.
     */
    private val pinList = arrayListOf<Int>()
    /**
     * Replaced by getPin once the stored code loads; until then inputNum compares against this
     * initial value.
     */
    private var pin = "000000"
    
    private val _state = MutableStateFlow(PinLockUiState())
    val state: StateFlow<PinLockUiState> = _state.asStateFlow()

    init {
        getPin()
        checkBiometricUnlock()
    }

    fun inputNum(num: Int) {
        // Digits are accepted while at most four are held, so up to five can be stored.
        if (pinList.size > 4) return
        pinList.add(num)
        val numVal = pinList.size
        
        _state.update {
            it.copy(
                num = numVal,
                showDeleteBtn = numVal > 0
            )
        }
        
        // From the fourth digit on, every input recompares; for 1,2,3,4 the string is "1234", and
        // a fifth digit leaves that string unchanged.
        if (pinList.size >= 4) {
            var pinString = ""
            pinList.forEachIndexed { index, i ->
                if (index < 4) {
                    pinString += i
                }
            }
            
            if (pin == pinString) {
                _state.update { it.copy(state = LockState.SUCCESS) }
            } else {
                _state.update { it.copy(state = LockState.FAILURE) }
            }
        }
    }

    fun delete() {
        // Does nothing on an empty list, so num never goes below zero.
        if (pinList.isEmpty()) return
        pinList.removeLast()
        val numVal = pinList.size
        _state.update {
            it.copy(
                num = numVal,
                showDeleteBtn = numVal > 0
            )
        }
    }

    private fun getPin() {
        viewModelScope.launch {
            // A null result keeps the current pin.
            dataStore.getPinCode()?.let {
                pin = it
            }
        }
    }

    private fun checkBiometricUnlock() {
        viewModelScope.launch {
            // Null and false both skip the device check.
            if (dataStore.getBioUnlockAccess() == true) {
                // The flags are OR-ed, asking whether strong biometrics or device credentials can
                // be used; results other than the three listed change nothing.
                when (biometricManager.canAuthenticate(DEVICE_CREDENTIAL or BIOMETRIC_STRONG)) {
                    BiometricManager.BIOMETRIC_SUCCESS -> {
                        Log.e(TAG, "App can authenticate using biometrics.")
                        _state.update {
                            it.copy(showFingerprint = true)
                        }
                    }
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                        Log.e(TAG, "No biometric features available on this device.")
                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                        Log.e(TAG, "Biometric features are currently unavailable.")
                }
            }
        }
    }
}
