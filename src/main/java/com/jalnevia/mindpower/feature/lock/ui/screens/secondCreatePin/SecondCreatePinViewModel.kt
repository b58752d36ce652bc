/*
 * Confirms a four-digit PIN by comparing digits entered one at a time against the first PIN passed
 * to initFirstPin, which must be called before the fourth digit arrives. Each input or delete
 * republishes the digit count. On a match the PIN is saved and the state becomes NEXT or
 * NEXT_TO_BIOMETRIC, depending on the device check made at construction. Otherwise the state
 * becomes FAILURE.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin

import android.app.Application
import android.util.Log
import androidx.biometric.BiometricManager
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
class SecondCreatePinViewModel @Inject constructor(
    application: Application,
    private val dataStore: DataStoreManager
) : AndroidViewModel(application) {

    private val context get() = getApplication<Application>()

    private val _state = MutableStateFlow(SecondCreatePinUiState())
    val state: StateFlow<SecondCreatePinUiState> = _state.asStateFlow()

    /**
     * Stays null until initFirstPin is called; null never equals the joined string, so confirming
     * without it yields FAILURE.
     */
    private var firstPin: String? = null
    /**
     * Digits typed so far; its size is what the UI receives as num.
     */
    private val pin = ArrayList<Int>()

    private val biometricManager = BiometricManager.from(context)
    private var biometric: Boolean = false

    init {
        // Only BIOMETRIC_SUCCESS turns biometric on; every other result, logged or not, leaves it
        // false.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d(TAG, "App can authenticate using biometrics.")
                biometric = true
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                Log.e(TAG, "No biometric features available on this device.")

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                Log.e(TAG, "Biometric features are currently unavailable.")

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                Log.e(TAG, "BIOMETRIC_ERROR_NONE_ENROLLED")
        }
    }

    fun initFirstPin(pin: String) {
        firstPin = pin
    }

    fun inputNum(num: Int) {
        if (pin.size > 4) return

        pin.add(num)
        // The comparison runs only when the count becomes exactly four.
        _state.update { it.copy(num = pin.size) }; if (pin.size == 4) {
        // Join the first four digits into the PIN string
        val pinFull = pin.foldIndexed("") { idx, acc, i -> if (idx < 4) acc + i else acc }
        // For example, digits 1, 2, 3, 4 join to "1234", which is compared as a string with
        // firstPin.
        if (firstPin == pinFull) {
            viewModelScope.launch {
                dataStore.savePinCode(firstPin ?: "")
                // The state changes only after savePinCode returns, so the screen moves on once
                // the PIN is stored.
                _state.update { it.copy(statePinCode = if (biometric) StatePinCode.NEXT_TO_BIOMETRIC else StatePinCode.NEXT) }
            }
        } else _state.update { it.copy(statePinCode = StatePinCode.FAILURE) }
    }
    }

    fun delete() {
        // Deleting from an empty entry does nothing and publishes no state.
        if (pin.size <= 0) return
        pin.removeAt(pin.lastIndex)
        _state.update { it.copy(num = pin.size) }
    }

    companion object {
        private val TAG = SecondCreatePinViewModel::class.java.simpleName
    }
}
