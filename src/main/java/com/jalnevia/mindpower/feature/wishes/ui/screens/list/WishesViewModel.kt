/*
 * Holds the wish list screen's state as a StateFlow, split into active and inactive wishes. On
 * creation it subscribes to the repository's wish stream and rebuilds both lists on every
 * emission, while a separate IO coroutine calls fetchWishes. Toggling and deleting go through the
 * repository rather than editing the state directly.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.list

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.WishesRepository
import com.jalnevia.mindpower.core.model.Wish
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WishesViewModel @Inject constructor(
    private val repository: WishesRepository
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; the UI sees the read-only view below.
     */
    private val _uiState = MutableStateFlow(WishesUiState())
    val uiState: StateFlow<WishesUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The catch covers upstream errors only; after logging, the stream completes and the
            // lists stop updating.
            repository.getWishesStream()
                .catch { e -> Log.e(TAG, e.toString()) }
                .collect { wishes ->
                    val activeWishes = wishes.filter { it.isActive }
                    // Inactive wishes are shown most recently modified first
                    val inactiveWishes = wishes.filter { !it.isActive }.sortedByDescending { it.modified }

                    // The copy keeps any other fields of the state unchanged.
                    _uiState.update { state -> state.copy(activeWishes = activeWishes, inactiveWishes = inactiveWishes) }
                }
        }
        // Runs concurrently with the collector above, on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchWishes()
        }
    }

    fun active(wish: Wish) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends the negation of the current flag, so an active wish becomes inactive and the
            // reverse.
            repository.updateActive(wishId = wish.id, active = !wish.isActive)
        }
    }

    fun delete(id: Int) {
        viewModelScope.launch {
            // Both callback arguments are empty lambdas, so nothing here reacts to the outcome.
            repository.deleteWish(id, {}, {})
        }
    }

    companion object {
        private const val TAG = "WishesViewModel"
    }
}
