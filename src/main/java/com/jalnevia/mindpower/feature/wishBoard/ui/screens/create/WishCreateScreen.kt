/*
 * Builds the wish-creation screen for one sphere, with a wish name and up to four photos.
 * WishCreateScreen collects the view model state and mirrors its name into a local editable value.
 * It passes callbacks into a WishCreateScreenItem, merging cached and newly added images into one
 * list. WishCreateContent owns the photo pickers, the selection state and the preview state, and
 * lays a bottom action area over the scrolling list. The ready button saves the typed name through
 * the view model and then navigates on.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.components.buttons.WhiteButton
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.wishBoard.R
import com.jalnevia.mindpower.feature.wishBoard.getSphere
import com.jalnevia.mindpower.feature.wishBoard.ui.components.BottomPhotoBar
import com.jalnevia.mindpower.feature.wishBoard.ui.components.ImagePreview

@Composable
fun WishCreateScreen(
    navBack: () -> Unit,
    navToNext: () -> Unit,
    viewModel: WishCreateViewModel,
    sphereId: Int
) {
    val state = viewModel.state.collectAsState()
    // Typing updates only this local copy, while the view model receives the name only on save.
    val nameState = remember { mutableStateOf("") }

    // Keyed on sphereId, so init runs on first composition and again whenever the sphere id
    // changes.
    LaunchedEffect(sphereId) {
        viewModel.init(sphereId)
    }

    // Whenever the view model publishes a different name, it overwrites whatever the user has
    // typed locally.
    LaunchedEffect(state.value.name) {
        nameState.value = state.value.name
    }

    WishCreateContent(
        WishCreateScreenItem(
            navBack,
            stringResource(getSphere(sphereId).nameId),
            nameState.value,
            { nameState.value = it },
            images = state.value.cashedImages + state.value.newImages,
            addImages = { viewModel.addImages(it) },
            { viewModel.save(nameState.value); navToNext() },
            onDeleteImage = { viewModel.deleteImage(it) })
    )
}

@Composable
private fun WishCreateContent(item: WishCreateScreenItem) {
    // Free slots out of four, for example three images give 1. This becomes zero or negative once
    // four or more images exist.
    val photosLeft = 4 - item.images.size

    // PickMultipleVisualMedia rejects a maxItems of 1 or less, so low counts are raised to 2;
    // three images give photosLeft 1 and a picker limit of 2.
    val maxPhotosPicker = if (photosLeft > 1) photosLeft else 2

    val multipleMediaLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxPhotosPicker)) {
            item.addImages(it)
        }

    val singleMediaLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) item.addImages(listOf(uri))
        }

    // Images picked for bulk sharing or deletion; a non-empty list puts the screen into selection
    // mode.
    val selectedImages = remember { mutableStateOf<List<BaguaWish.Image>>(emptyList()) }
    // Holds the image currently shown in the full-screen preview, or null when no preview is open.
    val showDialog = remember { mutableStateOf<BaguaWish.Image?>(null) }

    // Back is consumed in priority order: first clear any selection, otherwise close the preview,
    // and only then leave the screen.
    BackHandler {
        if (selectedImages.value.isNotEmpty())
            selectedImages.value = emptyList()
        else if (showDialog.value != null)
            showDialog.value = null
        else
            item.onBackClick()
    }
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            TopBar(
                title = item.header,
                onBackClick = item.onBackClick
            )
        },
        containerColor = Color.Black
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The 120 dp bottom padding keeps the last items scrollable above the overlaid button
            // column.
            LazyColumn(
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 120.dp
                ),
                content = WishCreateLazyColumnContent(
                    item,
                    multipleMediaLauncher,
                    singleMediaLauncher,
                    selectedImages,
                    showDialog,
                    number = photosLeft
                )
            )

            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Enabled only when at least one image exists and the name is not empty.
                WhiteButton(
                    onClick = item.onNextCLick,
                    text = stringResource(R.string.wish_board_btn_ready),
                    enabled = item.images.isNotEmpty() && item.name.isNotEmpty(),
                    modifier = Modifier
                        .navigationBarsPadding()
                        .padding(bottom = 8.dp)
                        .height(56.dp)
                        .widthIn(max = 380.dp)
                )

                // The share and delete bar is composed only while at least one image is selected,
                // showing the selected count.
                if (selectedImages.value.isNotEmpty()) {
                    val context = LocalContext.current

                    BottomPhotoBar(
                        ShareImagesAction(scope, context, selectedImages),
                        DeleteSelectedImagesAction(item, selectedImages), selectedImages.value.size
                    )
                }
            }
        }

        val context = LocalContext.current
        // Delete receives showDialog so that it can also close the preview it was opened from.
        showDialog.value?.let {
            ImagePreview(
                ClearDialogAction(showDialog),
                ShareImageAction(scope, context, it), DeleteImageAction(item, it, showDialog), it.uri
            )
        }
    }
}

/**
 * With an empty image list, photosLeft is 4 and the ready button is disabled despite the sample
 * name.
 */
@Preview(showBackground = true)
@Composable
private fun WishCreatePreview() {
    MindPowerTheme {
        WishCreateContent(
            WishCreateScreenItem(
                {}, "Отношения", "Пример цели", onNameChange = {},
                addImages = {}, images = emptyList(), onNextCLick = {},
                onDeleteImage = {}
            )
        )
    }
}
