/*
 * Collects entered digits in a private list and exposes progress through a StateFlow of
 * FirstCreatePinUiState. Each inputNum or delete republishes the list size as num, and clear
 * empties the list and resets pin to null.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class FirstCreatePinViewModel @Inject constructor() : ViewModel() {
    private val _state: MutableStateFlow<FirstCreatePinUiState> = MutableStateFlow(FirstCreatePinUiState())
    val state: StateFlow<FirstCreatePinUiState> = _state.asStateFlow()
    private val _pin = ArrayList<Int>()

    fun inputNum(num: Int) {
        if (_pin.size > 4) return
        _pin.add(num)
        _state.update { it.copy(num = _pin.size) }
        // Only on reaching exactly four digits is pin published; entering 1, 2, 3, 4 gives pin
        // "1234" and num 4.
        if (_pin.size == 4) {
            // Join the first four digits into the pin string
            var pin = ""
            _pin.forEachIndexed { index, digit ->
                if (index < 4) {
                    pin = "$pin$digit"
                }
            }
            _state.update { it.copy(pin = pin) }
        }
    }

    fun delete() {
        if (_pin.size <= 0) return
        // Removing a digit updates only num, so a pin already published stays in state until
        // clear.
        _pin.removeLast()
        _state.update { it.copy(num = _pin.size) }
    }

    fun clear() {
        _pin.clear()
        _state.update { it.copy(pin = null, num = _pin.size) }
    }
}
