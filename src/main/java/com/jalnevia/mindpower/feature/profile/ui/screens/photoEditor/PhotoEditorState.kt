/*
 * Names each photo editor phase: loading, preview, saving, their outcomes and permission denials.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor

enum class PhotoEditorState {
    LOADING,
    PREVIEW,
    SAVING,
    SAVE_SUCCESS,
    LOADING_FAILED,
    SAVE_FAILED,
    GALLERY_PERMISSION_DENIED,
    CAMERA_PERMISSION_DENIED
}
