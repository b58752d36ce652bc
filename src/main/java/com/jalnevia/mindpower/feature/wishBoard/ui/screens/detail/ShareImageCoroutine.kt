/*
 * Hands the context and the image's URI to the module's shareImage function from a suspend method.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import android.content.Context
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.feature.wishBoard.shareImage

internal class ShareImageCoroutine(
    private val context: Context,
    private val preview: BaguaWish.Image,
) {

    suspend fun run() {
        // Only the image's uri is passed; no other field of the image is read here.
        shareImage(context, preview.uri)
    }
}
