/*
 * Keeps the wish detail screen's state in one private MutableStateFlow, which only this ViewModel
 * writes, and exposes it read-only as uiState. Calling init fills the state from the repository's
 * wish stream. Calling delete asks the repository to remove the wish and then sets navBack. Both
 * launch in viewModelScope, so their work stops when the ViewModel is cleared.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.WishesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WishDetailViewModel @Inject constructor(
    private val wishesRepository: WishesRepository,
) : ViewModel() {

    companion object {
        private const val TAG = "WishDetailViewModel"
    }

    private val _uiState = MutableStateFlow(WishDetailUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Collection runs until viewModelScope is cancelled, so every later emission for this id
     * replaces the shown wish.
     */
    fun init(id: Int) {
        viewModelScope.launch {
            wishesRepository.getWishStream(id)
                .catch { e ->
                    Log.e(TAG, "::getWishStream($id) filed, e=$e")
                    // An upstream failure leaves wish and isLoading unchanged and only asks the
                    // screen to leave.
                    _uiState.update {
                        it.copy(navBack = true)
                    }
                }.collect { wish ->
                    _uiState.update {
                        // A null emission still ends loading, leaving wish null.
                        it.copy(
                            wish = wish,
                            isLoading = false,
                        )
                    }
                }
        }
    }

    /**
     * navBack is set whether deletion succeeds or fails, while wish and isLoading keep their
     * values.
     */
    fun delete(id: Int) {
        viewModelScope.launch {
            wishesRepository.deleteWish(
                id = id,
                onSuccess = {
                    _uiState.update {
                        it.copy(navBack = true)
                    }
                },
                onFailure = {
                    _uiState.update {
                        it.copy(navBack = true)
                    }
                },
            )
        }
    }
}
