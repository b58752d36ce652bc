/*
 * Drives a full-screen photo step that fetches one image and hands it to the view model for
 * saving. The image comes either from the system photo picker or from the camera, which opens only
 * after the camera permission is granted. PhotoEditorScreen holds the picked bitmap or gallery Uri
 * as remembered state and maps the view model's state to a saving flag and an error message.
 * PhotoEditorContent shows the image with its save button, an error text or a loading spinner, and
 * always draws the top bar over them.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.grayFF
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.profile.R

@Composable
fun PhotoEditorScreen(
    navBack: () -> Unit,
    viewModel: PhotoEditorViewModel,
    getGalleryImage: Boolean
) {
    val state by viewModel.state.collectAsState()
    // Keyed on state, so this reruns on each state change, and only SAVE_SUCCESS leads away from
    // the screen.
    LaunchedEffect(state) {
        if (state == PhotoEditorState.SAVE_SUCCESS) {
            navBack()
        }
    }
    // The camera path fills bitmap and the gallery path fills galleryPhotoUri. Both stay null
    // until a result arrives, which keeps the loading view showing.
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    var galleryPhotoUri by remember { mutableStateOf<Uri?>(null) }

    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri == null) {
            // The picker delivers null when the user leaves without choosing anything, and that is
            // reported as a load failure.
            viewModel.failedLoadPhoto()
        } else {
            galleryPhotoUri = uri
        }
    }

    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { b ->
        Log.e("DEBUG", "camera bitmap is ${if (b == null) "null" else "not null"}")
        // TakePicturePreview returns a small preview bitmap, or null when no picture was taken.
        if (b == null) {
            viewModel.failedLoadPhoto()
        } else {
            bitmap = b
        }
    }

    // Camera capture starts only from this callback, so the camera never opens before the
    // permission result arrives. A refusal is reported to the view model instead.
    val cameraPermission = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {
            if (it) {
                cameraLauncher.launch(null)
            } else {
                viewModel.cameraPermissionDenies()
            }
        }
    )

    // Runs once on entry and again only if getGalleryImage changes. True opens the picker, while
    // false requests the permission and then opens the camera.
    LaunchedEffect(getGalleryImage) {
        if (getGalleryImage) {
            galleryLauncher.launch(
                PickVisualMediaRequest(
                    mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    // Save forwards both sources as they currently stand. States without a message map to null in
    // showError, so the content shows the image or the spinner instead of an error.
    PhotoEditorContent(
        onNavBackClick = navBack,
        onSaveClick = {
            viewModel.savePhoto(bitmap, galleryPhotoUri)
        },
        isSaveProcess = state == PhotoEditorState.SAVING,
        showError = when (state) {
            PhotoEditorState.GALLERY_PERMISSION_DENIED -> stringResource(R.string.photo_editor_permission_gallery_failed)

            PhotoEditorState.CAMERA_PERMISSION_DENIED ->
                stringResource(R.string.photo_editor_permission_camera_failed)

            PhotoEditorState.LOADING_FAILED -> stringResource(R.string.photo_editor_gallery_failed)
            PhotoEditorState.SAVE_FAILED -> stringResource(R.string.photo_editor_save_failed)
            else -> null
        },
        bitmap = bitmap,
        galleryPhotoUri = galleryPhotoUri
    )
}

@Composable
internal fun PhotoEditorContent(
    onNavBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    bitmap: Bitmap?,
    galleryPhotoUri: Uri?,
    isSaveProcess: Boolean,
    showError: String?
) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The image is shown only when a source exists and no error is set. An empty message, as
        // in the preview, fails this check and also passes isNullOrEmpty below, so it falls
        // through to the spinner.
        if ((bitmap != null || galleryPhotoUri != null) && showError == null) {
            PhotoEditorView(
                onSaveClick = { onSaveClick() },
                bitmap = bitmap,
                uri = galleryPhotoUri,
                isProcess = isSaveProcess
            )
        } else {
            if (!showError.isNullOrEmpty()) {
                ErrorView(showError)
            } else {
                LoadingView()
            }
        }
        // Drawn last inside the Box so it sits above whichever view was chosen.
        TopBar(
            onBackClick = onNavBackClick
        )
    }
}


@Composable
private fun PhotoEditorView(onSaveClick: () -> Unit, bitmap: Bitmap?, uri: Uri?, isProcess: Boolean = false) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (uri != null || bitmap != null) {
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = uri ?: bitmap,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }

        // While saving, the spinner replaces the button, so save cannot be pressed again until the
        // state leaves SAVING.
        if (isProcess) {
            ProgressIndicator(
                modifier = Modifier
                    .size(160.dp)
                    .align(Alignment.Center)
            )
        } else {
            // Width is capped at 380dp before fillMaxWidth. A wide screen therefore gets a 380dp
            // button centred at the bottom, while a narrow one gets full width minus 17dp on each
            // side.
            val modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 17.dp, end = 17.dp, bottom = 24.dp)
                .height(56.dp)
                .widthIn(max = 380.dp)
                .fillMaxWidth()
            val shape = CircleShape
            val border = BorderStroke(1.dp, Color.White)
            val colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = Color.Black,
                disabledBackgroundColor = grayFF,
                disabledContentColor = Color.Black
            )

            OutlinedButton(
                modifier = modifier,
                shape = shape,
                border = border,
                colors = colors,
                onClick = onSaveClick,
                content = ComposableSingletonsPhotoEditorScreenKt.saveButtonLabel
            )
        }
    }
}

@Composable
private fun LoadingView() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ProgressIndicator(modifier = Modifier.size(160.dp))
    }
}

@Composable
private fun ErrorView(message: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = message, style = MaterialTheme.typography.h3, color = Color.White)
    }
}

@Preview
@Composable
private fun PhotoEditorPreview() {
    MindPowerTheme {
        // An empty showError with no image exercises the loading branch.
        PhotoEditorContent(
            onNavBackClick = {},
            onSaveClick = {},
            bitmap = null,
            galleryPhotoUri = null,
            isSaveProcess = false,
            showError = ""
        )
    }
}
