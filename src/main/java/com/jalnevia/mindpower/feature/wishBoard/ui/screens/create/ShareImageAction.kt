/*
 * Callable that shares one image's URI by launching shareImage in the given coroutine scope, so
 * invoke returns without waiting for sharing to finish.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import android.content.Context
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.feature.wishBoard.shareImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShareImageAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val dialog: BaguaWish.Image
) : () -> Unit {
    override fun invoke() {
        // The work belongs to this scope, so cancelling the scope also cancels sharing.
        scope.launch {
            shareImage(context, dialog.uri)
        }
    }
}
