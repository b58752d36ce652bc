/*
 * Drives the wish detail screen. init stores the wish id and collects the repository stream for
 * that wish into one state flow. deleteWish and addImages act on the stored id, so init must run
 * first, and until then those two do nothing. Each emitted wish replaces the state with a Show
 * that is not in edit mode.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import android.net.Uri
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnevia.mindpower.core.data.repository.WishBoardRepository
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.work.WorkHelper
import com.jalnevia.mindpower.feature.wishBoard.getSphere

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class WishDetailViewModel @Inject constructor(
    private val repository: WishBoardRepository,
    private val workHelper: WorkHelper,
) : ViewModel() {

    private var id: Int? = null
    private val _state = MutableStateFlow<WishDetailUiState>(WishDetailUiState.Init)
    val state: StateFlow<WishDetailUiState> = _state.asStateFlow()

    fun init(id: Int) {
        this.id = id

        // A stream error is logged, ends collection and sets the Error state.
        viewModelScope.launch {
            // Every later emission rebuilds Show, so the screen follows changes to the stored
            // wish.
            repository.getWishStream(id)
                .catch {
                    Log.e(TAG, "getWishStream exception, $it")
                    _state.value = WishDetailUiState.Error
                }
                .collect { wish ->
                    val sphere = wish.sphere.getSphere()
                    _state.update {
                        // Every emission resets isEditMode to false.
                        WishDetailUiState.Show(
                            subtitleId = sphere.nameId,
                            name = wish.name,
                            images = wish.images,
                            isEditMode = false,
                        )
                    }
                }
        }
    }

    fun deleteWish() {
        id?.let { nonNullId ->
            viewModelScope.launch(Dispatchers.IO) {
                repository.deleteWish(nonNullId)

                withContext(Dispatchers.Main) {
                    _state.value = WishDetailUiState.Close
                }
            }
        }
    }

    fun addImages(images: List<Uri>) {
        id?.let { nonNullId ->
            viewModelScope.launch {
                // Each Uri goes to workHelper separately, in list order, and an empty list posts
                // nothing.
                images.forEach {
                    workHelper.postBaguaWish(nonNullId, it)
                }
            }
        }
    }

    fun deleteImages(images: List<BaguaWish.Image>) {
        Log.e(TAG, "::deleteImages(size=${images.size}, list=$images)")
        // Needs no stored id and passes the given images straight to the repository on IO.
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteImages(images)
        }
    }

    companion object {
        private const val TAG = "WishDetailViewModel"
    }
}
