/*
 * Sets the shared dialog state back to null, the value that means no image dialog is shown.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

class ClearDialogAction(
    private val showDialog: MutableState<BaguaWish.Image?>
): () -> Unit {
    override fun invoke() {
        showDialog.value = null
    }
}
