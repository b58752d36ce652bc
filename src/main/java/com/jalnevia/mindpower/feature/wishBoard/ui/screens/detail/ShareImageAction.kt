/*
 * Callable that launches a coroutine in the given scope to share the previewed image.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import android.content.Context
import com.jalnevia.mindpower.core.model.BaguaWish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShareImageAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val preview: BaguaWish.Image,
) : () -> Unit {

    override fun invoke() {
        // A new coroutine object is built per invocation, so repeated taps start separate shares.
        scope.launch { ShareImageCoroutine(context, preview).run() }
    }
}
