/*
 * Blurs by downscaling then upscaling, ignoring the requested size.
 */
package com.jalnevia.mindpower.core.common.utils

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Coil transformation that blurs an image: it is shrunk by [sampling] and drawn back at full size
 * with bilinear filtering, which smears each pixel over its neighbours.
 */
class BlurTransformation(private val sampling: Int = 16) : Transformation {

    /**
     * Including sampling keeps differently blurred results apart in Coil's cache.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // E.g. 1000x800 at 16 gives 62x50; coercing to 1 keeps tiny images from a zero size.
        val small = Bitmap.createScaledBitmap(
            input,
            (input.width / sampling).coerceAtLeast(1),
            (input.height / sampling).coerceAtLeast(1),
            true
        )
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}
