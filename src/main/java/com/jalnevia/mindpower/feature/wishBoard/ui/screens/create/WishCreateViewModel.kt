/*
 * Holds the state of a screen that edits a wish for one sphere, and turns user actions into
 * repository and background-work calls. init loads any stored wish for the sphere id and puts its
 * name and cached images into the state. addImages and deleteImage edit the two image lists. save
 * stores the name and posts each pending new image. save uses the sphere id set by init, so init
 * must run first.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.WishBoardRepository
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.work.WorkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class WishCreateViewModel @Inject constructor(
    private val repository: WishBoardRepository,
    private val workHelper: WorkHelper
) : ViewModel() {

    private val _state = MutableStateFlow(WishCreateUiState())
    val state: StateFlow<WishCreateUiState> = _state.asStateFlow()

    /**
     * Stays 0 until init runs, and save uses whatever value is current.
     */
    private var sphereId = 0
    fun init(id: Int) {
        sphereId = id
        viewModelScope.launch(Dispatchers.IO) {
            val wish = repository.getWish(id)
            // With no stored wish, only the sphere is set, so name and images keep their defaults.
            if (wish == null) {
                withContext(Dispatchers.Main) { _state.update { it.copy(sphere = sphereId) } }
            } else {
                withContext(Dispatchers.Main) {
                    _state.update {
                        it.copy(
                            sphere = sphereId,
                            name = wish.name,
                            cashedImages = wish.images
                        )
                    }
                }
            }

        }
    }

    fun save(name: String) {
        // Done leaves the screen at once, so this save is not cancelled with the view model.
        viewModelScope.launch(NonCancellable) {
            repository.createBaguaWish(sphereId, name)
            // New images are read from state only after createBaguaWish returns, then posted one
            // by one in list order.
            _state.value.newImages.forEach { image ->
                workHelper.postBaguaWish(sphereId, image.uri)
            }
        }
    }

    fun addImages(images: List<Uri>?) {
        // A null or empty pick returns at once, so the state is not updated.
        if (images.isNullOrEmpty()) return
        viewModelScope.launch {
            val savedImages = ArrayList<BaguaWish.Image>()
            // An id of -1 marks an image as not stored yet, and deleteImage uses it to tell new
            // images from cached ones.
            images.mapTo(savedImages) { uri ->
                BaguaWish.Image(
                    id = -1L,
                    serverId = null,
                    uri = uri
                )
            }
            // Appends to the list: picking two images after one gives three, and duplicates are
            // kept.
            val newImages = state.value.newImages + savedImages
            _state.update {
                it.copy(
                    newImages = newImages,
                )
            }
        }
    }

    fun deleteImage(images: List<BaguaWish.Image>) {
        viewModelScope.launch(Dispatchers.IO) {
            images.forEach {
                // A new image is matched by uri and removed from state only. A stored image is
                // matched by id, removed from state, then deleted through the repository.
                if (it.id == -1L) {
                    val list = state.value.newImages.map { it }.toMutableList()
                    list.removeAll { n -> n.uri == it.uri }
                    withContext(Dispatchers.Main) {
                        _state.update {
                            it.copy(newImages = list)
                        }
                    }
                } else {
                    val list = state.value.cashedImages.map { it }.toMutableList()
                    list.removeAll { n -> n.id == it.id }
                    withContext(Dispatchers.Main) {
                        _state.update { it.copy(cashedImages = list) }
                    }
                    repository.deleteImages(listOf(it))
                }
            }
        }

    }
}
