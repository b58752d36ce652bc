/*
 * Holds the photo editor's phase as a read-only StateFlow that starts in LOADING and switches to a
 * result state when the screen reports a load failure, a denied camera permission or a save
 * request. A save prefers a captured bitmap, which is first written to a file; otherwise it
 * resolves a gallery URI to a file. Either file then goes to the user repository on the IO
 * dispatcher. An exception, or having neither source, ends in SAVE_FAILED.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.common.utils.resource.FileResourceProvider
import com.jalnevia.mindpower.core.work.utils.writeBitmapToFile
import com.jalnevia.mindpower.core.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoEditorViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val fileResourceProvider: FileResourceProvider,
    app: Application
) :
    AndroidViewModel(app) {

    private val context = app.applicationContext
    private val _state = MutableStateFlow(PhotoEditorState.LOADING)
    val state = _state.asStateFlow()

    fun failedLoadPhoto() {
        _state.update { PhotoEditorState.LOADING_FAILED }
    }

    @Suppress("KotlinConstantConditions")
    fun savePhoto(
        bitmap: Bitmap?,
        galleryImageUri: Uri?
    ) {
        // SAVING is set before the coroutine is launched, so observers see it at once.
        _state.update { PhotoEditorState.SAVING }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // When both sources are given, the bitmap wins and the gallery URI is ignored.
                if (bitmap != null) {
                    val fileUri = writeBitmapToFile(context, bitmap)
                    val file = fileUri.toFile()
                    userRepository.fetchUserPhoto(file, fileUri.toString())
                    _state.update { PhotoEditorState.SAVE_SUCCESS }
                } else if (galleryImageUri != null) {
                    val file = fileResourceProvider.getFile(galleryImageUri)
                    // If the provider cannot turn the URI into a file, the save ends early as
                    // failed.
                    if (file == null) {
                        _state.update { PhotoEditorState.SAVE_FAILED }
                        return@launch
                    }
                    userRepository.fetchUserPhoto(file, galleryImageUri.toString())
                    _state.update { PhotoEditorState.SAVE_SUCCESS }
                } else {
                    _state.update { PhotoEditorState.SAVE_FAILED }
                }
            } catch (e: Exception) {
                Log.e(TAG, "::savePhoto(), failed, $e")
                _state.update { PhotoEditorState.SAVE_FAILED }
            }
        }
    }

    fun cameraPermissionDenies() {
        _state.update { PhotoEditorState.CAMERA_PERMISSION_DENIED }
    }

    companion object {

        private val TAG = PhotoEditorViewModel::class.simpleName
    }
}
