/*
 * Shows one wish, with its name and images, and lets the user add, preview, share and delete
 * images or delete the whole wish. WishDetailScreen collects the view model's state, calls init
 * for the given id, navigates back once the state becomes Close, and passes view model calls down
 * as callbacks. WishDetailContent keeps the screen's UI state: title, previewed image, edit mode,
 * selection, dialog flags and the bottom sheet. WishDetailBody lays out the images in rows of two
 * and starts the media pickers. EmptyWishDetailContent shows a progress indicator until the state
 * holds a wish.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.theme.Gray25
import com.jalnevia.mindpower.core.ui.theme.GrayFF3
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.red30
import com.jalnevia.mindpower.feature.wishBoard.R
import com.jalnevia.mindpower.feature.wishBoard.shareImages
import com.jalnevia.mindpower.feature.wishBoard.ui.components.BottomPhotoBar
import com.jalnevia.mindpower.feature.wishBoard.ui.components.ImagePreview

@Composable
internal fun WishDetailScreen(
    navBack: () -> Unit,
    navToReadingWish: (id: Int) -> Unit,
    viewModel: WishDetailViewModel,
    wishId: Int
) {
    // Each new state from the view model recomposes the screen and re-runs the Close check below.
    val wishDetailUiState by viewModel.state.collectAsState()

    // Keyed on wishId, so init runs on first composition and again only when the id changes, not
    // on every recomposition.
    LaunchedEffect(
        key1 = wishId,
        block = {
            viewModel.init(wishId)
        }
    )

    // Close comes only after the wish was deleted, so the screen leaves.
    LaunchedEffect(wishDetailUiState) {
        if (wishDetailUiState is WishDetailUiState.Close) navBack()
    }

    // Remembered with both inputs as keys, so the lambda keeps the same identity across
    // recompositions and is rebuilt only when the navigation callback or the id changes.
    val readingWishCallback = remember(navToReadingWish, wishId) {
        { navToReadingWish(wishId) }
    }

    // The content gets only callbacks and state, never the view model, which lets the preview
    // compose it without one.
    WishDetailContent(
        onBackClick = navBack,
        onReadClick = readingWishCallback,
        onDeleteClick = viewModel::deleteWish,
        state = wishDetailUiState,
        onAddImages = viewModel::addImages,
        onDeleteImages = viewModel::deleteImages
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun WishDetailContent(
    onBackClick: () -> Unit,
    onReadClick: () -> Unit,
    onDeleteClick: () -> Unit,
    state: WishDetailUiState,
    onAddImages: (List<Uri>) -> Unit,
    onDeleteImages: (List<BaguaWish.Image>) -> Unit,
) {
    // These use plain remember, so they reset to their initial values if the composition is
    // recreated.
    val title = remember { mutableStateOf("") }
    // A non-null image means the full-screen preview is open for that image.
    val showImagePreview = remember { mutableStateOf<BaguaWish.Image?>(null) }
    val isEditMode = remember { mutableStateOf(false) }
    val selectedImages = remember { mutableStateOf<List<BaguaWish.Image>>(emptyList()) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    // One value does two jobs: a non-empty list opens the image delete dialog and carries the
    // images to delete, and an empty list means the dialog is closed.
    val showDeleteImagesDialog = remember { mutableStateOf<List<BaguaWish.Image>>(emptyList()) }
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden; the top bar receives this state and the coroutine scope, since
    // showing or hiding a sheet is a suspend call.
    val bottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val context = LocalContext.current

    // The title follows the shown wish's name.
    LaunchedEffect(state) {
        if (state is WishDetailUiState.Show) title.value = state.name
    }

    // Background and scrim are transparent, so only the sheet's own rounded gray blocks are
    // visible over the screen.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = Color.Transparent,
        sheetContent = {
            BottomSheet(
                onDeleteClick = ShowDeleteDialogAction(coroutineScope, showDeleteDialog, bottomSheetState),
                onEditClick = EditHideSheetAction(isEditMode, coroutineScope, bottomSheetState),
                onCancelClick = HideSheetAction(coroutineScope, bottomSheetState)
            )
        }
    ) {
        Scaffold(
            topBar = {
                TopBarContent(
                    title = title,
                    onBackClick = onBackClick,
                    onReadClick = onReadClick,
                    scope = coroutineScope,
                    bottomSheetState = bottomSheetState
                )()
            },
            content = { values ->
                if (state is WishDetailUiState.Show) {
                    WishDetailBody(
                        name = title.value,
                        images = state.images,
                        onImageClick = ImageTapHandler(isEditMode, selectedImages, showImagePreview),
                        onImageLongClick = ImageSelectHandler(isEditMode, selectedImages),
                        onAddImages = onAddImages,
                        onDeleteImage = DeleteImagesRequestHandler(showDeleteImagesDialog),
                        isEditMode = isEditMode.value,
                        onSwitchMode = EditModeChangeHandler(isEditMode, selectedImages),
                        selectedImages = selectedImages.value,
                        onBackClick = onBackClick
                    )
                } else {
                    EmptyWishDetailContent(values)
                }
            },
            containerColor = Color.Black
        )
    }

    // Drawn over the screen; back closes it first.
    showImagePreview.value?.let { preview ->
        BackHandler(onBack = ClosePreviewAction(showImagePreview))
        // The preview is composed after the sheet layout, so it draws above it, and its
        // BackHandler is registered after the body's and takes priority while the preview is open.
        ImagePreview(
            onCloseClick = ClosePreviewAction(showImagePreview),
            onShareClick = ShareImageAction(coroutineScope, context, preview),
            onDeleteClick = DeletePreviewAction(onDeleteImages, preview, showImagePreview),
            image = preview.uri
        )
    }

    // The wish delete dialog; its confirm button passes onDeleteClick, the view model's
    // deleteWish, to ConfirmDeleteHandler along with this flag.
    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = DismissDeleteHandler(showDeleteDialog),
            title = { Text(text = stringResource(R.string.wb_dialog_title_delete_wish)) },
            text = { Text(text = stringResource(R.string.wb_dialog_delete_wish)) },
            confirmButton = {
                TextButton(onClick = ConfirmDeleteHandler(onDeleteClick, showDeleteDialog)) {
                    Text(text = stringResource(R.string.wb_dialog_btn_delete), color = red30)
                }
            },
            dismissButton = {
                TextButton(onClick = DismissDeleteHandler(showDeleteDialog)) {
                    Text(text = stringResource(R.string.wb_dialog_btn_cancel))
                }
            }
        )
    }

    // Stays open as long as the list is non-empty; confirm hands the same list to
    // DeleteImagesHandler with onDeleteImages.
    if (showDeleteImagesDialog.value.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = ClearDeleteImagesAction(showDeleteImagesDialog),
            title = { Text(text = stringResource(R.string.wb_dialog_title_delete_images)) },
            text = { Text(text = stringResource(R.string.wb_dialog_delete_images)) },
            confirmButton = {
                TextButton(onClick = DeleteImagesHandler(onDeleteImages, showDeleteImagesDialog)) {
                    Text(text = stringResource(R.string.wb_dialog_btn_delete), color = red30)
                }
            },
            dismissButton = {
                TextButton(onClick = ClearDeleteImagesAction(showDeleteImagesDialog)) {
                    Text(text = stringResource(R.string.wb_dialog_btn_cancel))
                }
            }
        )
    }
}

@Composable
fun WishDetailBody(
    onBackClick: () -> Unit,
    name: String,
    images: List<BaguaWish.Image>,
    onImageClick: (BaguaWish.Image) -> Unit,
    onImageLongClick: (BaguaWish.Image) -> Unit,
    onAddImages: (List<Uri>) -> Unit,
    onDeleteImage: (List<BaguaWish.Image>) -> Unit,
    isEditMode: Boolean,
    onSwitchMode: (Boolean) -> Unit,
    selectedImages: List<BaguaWish.Image>
) {
    // Multi-pick is capped at 4 items per launch; a cancelled pick returns an empty list and adds
    // nothing.
    val pickMultipleMediaLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickMultipleVisualMedia(4)) {
            if (!it.isNullOrEmpty()) {
                onAddImages(it)
            }
        }

    // A cancelled single pick returns null; a picked uri is wrapped in a list so both pickers use
    // the same onAddImages.
    val pickMediaLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) {
            if (it != null) {
                onAddImages(listOf(it))
            }
        }


    val showDialog = remember { mutableStateOf<BaguaWish.Image?>(null) }
    // Back leaves edit mode first, then closes the preview, and only then navigates back
    val back: () -> Unit = remember(isEditMode, onSwitchMode, showDialog, onBackClick) {
        {
            when {
                isEditMode -> onSwitchMode(false)
                showDialog.value != null -> showDialog.value = null
                else -> onBackClick()
            }
        }
    }
    // Always enabled, so while the body is shown, system back goes through back() and never
    // through the default handling directly.
    BackHandler(
        onBack = { back() }
    )

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The 120 dp bottom padding lets the last row scroll clear of the BottomPhotoBar aligned
        // to the bottom of the box.
        LazyColumn(
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 120.dp
            )
        ) {
            item {
                WishDetailTopSpacer(this)
            }
            item {
                WishDetailTitleItem(name = name)(this)
            }

            val itemCount = images.size
            // Rounds up for two images per row: 5 images give (5 + 1) / 2 = 3 rows, the last
            // holding one image; 4 give 2 rows; 0 gives 0.
            val rowCount = (itemCount + 1) / 2

            item {
                WishImagesItem(images = images, launcher = pickMediaLauncher)(this)
            }

            // With no images there are no rows, and a single add item with the multi-pick launcher
            // takes their place.
            if (rowCount != 0) {
                items(count = rowCount) {
                    // Each row gets the full list, its count and the row index, so it picks its
                    // own two images.
                    WishImageRowItems(
                        images = images,
                        imageCount = itemCount,
                        selectedImages = selectedImages,
                        isEditMode = isEditMode,
                        onImageClick = onImageClick,
                        onImageLongClick = onImageLongClick
                    )(this, it)
                }
            } else {
                item {
                    AddImageItem(launcher = pickMultipleMediaLauncher)(this)
                }
            }

            item {
                WishDetailBottomSpacer(this)
            }
        }

        // The bar appears only in edit mode and sits over the list's bottom edge.
        if (isEditMode) {
            val context = LocalContext.current
            BottomPhotoBar(
                onShareClick = {
                    shareImages(
                        context,
                        selectedImages.map { it.uri }
                    )
                    onSwitchMode(false)
                },
                onDeleteClick = {
                    onSwitchMode(false)
                    onDeleteImage(selectedImages)
                },
                count = selectedImages.size,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
fun EmptyWishDetailContent(
    values: PaddingValues
) {
    // A loading placeholder used until the state is Show; unlike the Show body, it applies the
    // scaffold padding.
    Box(modifier = Modifier
        .padding(values)
        .fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Text(
            text = "",
            modifier = Modifier
                .padding(vertical = 0.dp,
                    horizontal = 0.dp)
                .fillMaxWidth()
        )
        ProgressIndicator()
    }
}

@Composable
private fun BottomSheet(
    onDeleteClick: () -> Unit,
    onEditClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The fixed 181 dp height is split by weight(1f) into three equal rows.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(8.dp)
                .height(181.dp)
                .fillMaxWidth()
                .background(color = GrayFF3, shape = RoundedCornerShape(13.dp))
        ) {
            TextButton(onClick = onEditClick, modifier = Modifier
                .weight(1f)
                .fillMaxWidth()) {
                WishDetailSelectImageLabel(this)
            }
            // This share row uses the same onEditClick as selection; the actual share action is
            // offered by BottomPhotoBar, which shows only in edit mode.
            TextButton(onClick = onEditClick, modifier = Modifier
                .weight(1f)
                .fillMaxWidth()) {
                WishDetailShareLabel(this)
            }
            // Wired to ShowDeleteDialogAction, which receives the wish delete dialog flag and the
            // sheet state.
            TextButton(onClick = onDeleteClick, modifier = Modifier
                .weight(1f)
                .fillMaxWidth()) {
                WishDetailDeleteShareLabel(this)
            }
        }
        // Cancel is a separate rounded button below the grouped options and is wired to
        // HideSheetAction.
        OutlinedButton(
            modifier = Modifier
                .padding(8.dp)
                .height(60.dp)
                .fillMaxWidth(),
            onClick = onCancelClick,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Gray25)
        ) {
            WishDetailCancelLabel(this)
        }
    }
}

@Preview
@Composable
private fun WishDetailPreview() {
    MindPowerTheme() {
        // Composes preview content under the app theme, with no view model or screen state.
        WishDetailPreviewContent()
    }
}
