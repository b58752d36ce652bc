/*
 * Builds a preview of the wish detail content from a mock wish, keeping the wish's images in
 * remembered mutable state. On each composition, uiState is rebuilt from that state. The add and
 * delete callbacks replace the list with a new one, so the change shows up in the preview.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.jalnevia.mindpower.core.model.BaguaWish

internal object WishDetailPreviewContent {
  @Composable
  operator fun invoke() {
    val wish: BaguaWish = BaguaWish.mock(0)
    val images: MutableState<List<BaguaWish.Image>> =
        remember { mutableStateOf<List<BaguaWish.Image>>(wish.images) }
    val uiState: WishDetailUiState = WishDetailUiState.Show(wish.sphere,
        wish.name, images.value, false)
    // Each picked uri becomes an image with id -1 and a null second field. For example, two uris
    // added to three mock images give five.
    val onImagesAdded: (List<Uri>) -> Unit = remember(images) {
      { imageUris: List<Uri> ->
        images.value = images.value + imageUris.map { uri -> BaguaWish.Image(-1L, null, uri) }
      }
    }
    // This removes every image equal to any entry in deleteList, so equal duplicates all go.
    val onImagesDeleted: (List<BaguaWish.Image>) -> Unit = remember(images) {
      { deleteList: List<BaguaWish.Image> ->
        images.value = images.value.filter { !deleteList.contains(it) }
      }
    }
    // The first three callbacks are empty, so in the preview only adding and deleting images has
    // an effect.
    WishDetailContent({}, {}, {}, uiState, onImagesAdded, onImagesDeleted)
  }
}
