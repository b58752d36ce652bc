/*
 * Callable that resets the shared delete-images state to an empty list when invoked.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish
import kotlin.collections.emptyList

internal class ClearDeleteImagesAction(
    private val showDeleteImagesDialog: MutableState<List<BaguaWish.Image>>,
) : () -> Unit {

    override fun invoke() {
        // Assigning a fresh empty list replaces whatever images the state held.
        showDeleteImagesDialog.value = emptyList()
    }
}
