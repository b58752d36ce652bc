/*
 * Shares the selected images' URIs in a coroutine and then empties the selection, as a () -> Unit
 * callback for UI click handlers.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.feature.wishBoard.shareImages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShareImagesAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val selectedImages: MutableState<List<BaguaWish.Image>>
): () -> Unit {
    override fun invoke() {
        // Read the selection before it is cleared below
        val uris = selectedImages.value.map { it.uri }
        // launch returns at once, so the selection is usually cleared before sharing finishes; the
        // coroutine only uses the captured uris list, not the state.
        scope.launch {
            shareImages(context, uris)
        }
        selectedImages.value = emptyList()
    }
}
