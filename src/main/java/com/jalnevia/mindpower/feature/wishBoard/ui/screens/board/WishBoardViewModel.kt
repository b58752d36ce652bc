/*
 * Keeps the wish board screen state by collecting two repository streams started in init. Each
 * wishes emission becomes a map keyed by sphere and a string of all image server ids. When that
 * string differs from collageControlString, WorkHelper is asked to build a new collage. Each
 * non-null collage emission records its control string and publishes its file uri, which ends the
 * loading state. The two collectors share collageControlString, so whether a rebuild starts
 * depends on which stream has emitted last.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.WishBoardRepository
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.work.WorkHelper
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WishBoardViewModel @Inject constructor(
    private val repository: WishBoardRepository,
    private val workHelper: WorkHelper
) : ViewModel() {

    private val _wishes = MutableStateFlow<Map<Int, BaguaWish>>(emptyMap())
    val wishes: StateFlow<Map<Int, BaguaWish>> = _wishes.asStateFlow()

    private val _collage = MutableStateFlow(WishCollageState())
    val collage: StateFlow<WishCollageState> = _collage.asStateFlow()
    /**
     * Control string of the last stored collage. It stays null until the collage stream emits a
     * non-null value, so a board without images still gets its (empty) collage drawn once.
     */
    var collageControlString: String? = null

    init {
        viewModelScope.async {
            repository.getWishesStream()
                .catch { e -> Log.e(TAG, "getWishesStream: $e", ) }
                .collect { baguaWishes ->
                    val wishes = mutableMapOf<Int, BaguaWish>()
                    // Ids are appended in stream order with no separator, so ids a and b give
                    // "ab".
                    var imageString = ""
                    baguaWishes.forEach { wish ->
                        wish.images.forEach { imageString += it.serverId }
                        // Wishes with neither images nor a name are left out, and a later wish for
                        // the same sphere replaces an earlier one.
                        if (wish.images.isNotEmpty() || !wish.name.isNullOrEmpty()) wishes[wish.sphere] = wish
                    }
                    _wishes.value = wishes.toMap()
                    // Rebuild the collage when the set of images differs from the stored one
                    if (imageString != collageControlString) {
                        recreateCollage()
                    }
                }
        }

        viewModelScope.async {
                repository.getCollageStream()
                    .catch { e -> Log.e(TAG, "getCollageStream: $e", ) }
                    .collect { collage ->
                        if (collage != null) {
                            collageControlString = collage.controlString
                            // Null emissions are ignored, so the previous uri and loading flag
                            // stay until a stored collage exists.
                            _collage.update { it.copy(uri = collage.file, isLoading = false) }
                        }
                    }
            }
        }

    private fun recreateCollage() {
        viewModelScope.launch { workHelper.createCollage(4000, 3000) }
    }

    companion object {
        private const val TAG = "WishBoardViewModel"
    }

}
