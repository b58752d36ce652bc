/*
 * Builds a collage bitmap from image URIs. createMap splits the output into a three-by-three grid
 * of cells, and each cell's list of URIs becomes one sector image. getSector drops null entries
 * and keeps up to four, then getImagesForSector picks a layout by count, from a single image up to
 * a two-by-two grid, with orientation deciding the arrangement for two or three images. Every
 * layout decodes its images through the context's content resolver and passes each one through
 * cropBitmap, which scales to cover the target box, cuts out the centre and draws it with a 20 px
 * transparent margin. Most intermediate bitmaps are recycled as soon as they are drawn, and
 * cropBitmap recycles its input, so that input must not be used after the call.
 */
package com.jalnevia.mindpower.core.work.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import kotlin.math.max

/**
 * Holds no state besides its log tag, so one instance can build any number of collages, and each
 * call decodes and frees its own bitmaps.
 */
class CollageMaker {

    /**
     * Returns a new ARGB_8888 bitmap of createMapItem's size, with sector0 to sector8 drawn row by
     * row, left to right, into a three-by-three grid. Each sector is rendered at the truncated
     * cell size and recycled right after it is drawn, and the caller owns the returned bitmap.
     */
    fun createMap(createMapItem: CreateMapItem): Bitmap {
        val collageBitmap = Bitmap.createBitmap(
            createMapItem.width, createMapItem.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(collageBitmap)

        // Integer division truncates, so the right column and bottom row take the remainder. For a
        // width of 1000, smallWidth is 333 and the third column spans 666 to 1000, which is 334
        // px, so its 333 px sector is stretched by one pixel.
        val smallWidth = createMapItem.width / 3
        val smallHeight = createMapItem.height / 3

        Log.i(TAG, "::createMap(), get 0 sector")
        // Cell 0 is top left and the cells below follow row by row. Each Rect is built from the
        // same smallWidth and smallHeight, so neighbouring cells meet without gaps.
        getSector(createMapItem.context, smallWidth, smallHeight, createMapItem.sector0).also { sector ->
            canvas.drawBitmap(sector, null, Rect(0, 0, smallWidth, smallHeight), null)
            // The sector is needed only for this one draw, so it is freed before the next sector
            // is built, and only one sector bitmap is alive at a time.
            sector.recycle()
        }

        Log.i(TAG, "::createMap(), get 1 sector")
        getSector(createMapItem.context, smallWidth, smallHeight, createMapItem.sector1).also { sector ->
            canvas.drawBitmap(sector, null, Rect(smallWidth, 0, smallWidth + smallWidth, smallHeight), null)
            sector.recycle()
        }

        Log.i(TAG, "::createMap(), get 2 sector")
        // The right column ends at createMapItem.width rather than at three times smallWidth, so
        // the pixels left over by the division are still covered.
        getSector(createMapItem.context, smallWidth, smallHeight, createMapItem.sector2).also { sector ->
            canvas.drawBitmap(
                sector,
                null,
                Rect(smallWidth + smallWidth, 0, createMapItem.width, smallHeight),
                null
            )
            sector.recycle()
        }

        Log.i(TAG, "::createMap(), get 3 sector")
        getSector(createMapItem.context, smallWidth, smallHeight, createMapItem.sector3).also { sector ->
            canvas.drawBitmap(sector, null, Rect(0, smallHeight, smallWidth, smallHeight + smallHeight), null)
            sector.recycle()
        }

        Log.i(TAG, "::createMap(), get 4 sector")
        getSector(createMapItem.context, smallWidth, smallHeight, createMapItem.sector4).also { sector ->
            canvas.drawBitmap(
                sector,
                null,
                Rect(smallWidth, smallHeight, smallWidth + smallWidth, smallHeight + smallHeight),
                null
            )
            sector.recycle()
        }

        Log.i(TAG, "::createMap(), get 5 sector")
        getSector(createMapItem.context, smallWidth, smallHeight, createMapItem.sector5).also { sector ->
            canvas.drawBitmap(
                sector,
                null,
                Rect(smallWidth + smallWidth, smallHeight, createMapItem.width, smallHeight + smallHeight),
                null
            )
            sector.recycle()
        }

        Log.i(TAG, "::createMap(), get 6 sector")
        // The bottom row ends at createMapItem.height, for the same reason the right column ends
        // at the full width.
        getSector(createMapItem.context, smallWidth, smallHeight, createMapItem.sector6).also { sector ->
            canvas.drawBitmap(
                sector,
                null,
                Rect(0, smallHeight + smallHeight, smallWidth, createMapItem.height),
                null
            )
            sector.recycle()
        }

        Log.i(TAG, "::createMap(), get 7 sector")
        getSector(createMapItem.context, smallWidth, smallHeight, createMapItem.sector7).also { sector ->
            canvas.drawBitmap(
                sector,
                null,
                Rect(smallWidth, smallHeight + smallHeight, smallWidth + smallWidth, createMapItem.height),
                null
            )
            sector.recycle()
        }

        Log.i(TAG, "::createMap(), get 8 sector")
        // The bottom right cell absorbs the division remainder on both axes.
        getSector(createMapItem.context, smallWidth, smallHeight, createMapItem.sector8).also { sector ->
            canvas.drawBitmap(
                sector,
                null,
                Rect(
                    smallWidth + smallWidth,
                    smallHeight + smallHeight,
                    createMapItem.width,
                    createMapItem.height
                ),
                null
            )
            sector.recycle()
        }

        Log.i(TAG, "::createMap(), return collage")

        return collageBitmap
    }

    /**
     * Renders one grid cell as a width by height bitmap. An empty or all-null list gives a fully
     * transparent bitmap, because nothing is drawn on the freshly created one.
     */
    private fun getSector(
        context: Context,
        width: Int,
        height: Int,
        sectorImages: List<Uri?>
    ): Bitmap {
        val sectorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A layout holds at most four images, so a sector with more shows its first four.
        val images = sectorImages.filterNotNull().take(4)
        // Returning here also keeps getImagesForSector from reaching its throwing branch with zero
        // images.
        if (images.isEmpty()) return sectorBitmap
        Canvas(sectorBitmap).apply {
            // The layout bitmap already has the requested size, so drawing it into the full Rect
            // copies it without scaling.
            getImagesForSector(context, images, width, height).also { bitmap ->
                drawBitmap(bitmap, null, Rect(0, 0, width, height), null)
            }
        }
        return sectorBitmap
    }

    /**
     * Picks a layout by image count. getSector caps its list at four and skips empty ones, and the
     * fallbacks in getForThree pass one or two URIs, so only one to four arrive here; any other
     * size throws.
     */
    private fun getImagesForSector(
        context: Context,
        images: List<Uri>,
        width: Int,
        height: Int
    ): Bitmap =
        when (images.size) {
            1 -> getForOne(context, images.first(), width, height)
            2 -> getForTwo(context, images, width, height)
            3 -> getForThree(context, images, width, height)
            4 -> getForFour(context, images, width, height)
            else -> throw Exception("${images.size} not supported")
        }

    /**
     * Splits the cell into a two-by-two grid and fills it in list order: top left, top right,
     * bottom left, bottom right. An image that decodes to null is skipped by the safe call, which
     * leaves its quarter transparent instead of shifting the other images.
     */
    private fun getForFour(context: Context, images: List<Uri>, width: Int, height: Int): Bitmap {
        Log.i(TAG, "::getForFour() start")
        val collageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(collageBitmap)

        // With odd sizes the right and bottom quarters are one pixel larger. For width 301,
        // newWidth is 150 and the right column spans 150 to 301, so its 150 px crop is stretched
        // to 151.
        val newWidth = width / 2
        val newHeight = height / 2

        // Each image is decoded, cropped, drawn and freed before the next one is opened, so only
        // one full-size decode is held at a time.
        images.forEachIndexed { index, uri ->
            context.contentResolver.openInputStream(uri).use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }?.also { bitmap ->
                val dstRect = when (index) {
                    0 -> Rect(0, 0, newWidth, newHeight)
                    1 -> Rect(newWidth, 0, width, newHeight)
                    2 -> Rect(0, newHeight, newWidth, height)
                    3 -> Rect(newWidth, newHeight, width, height)
                    else -> Rect(0, 0, newWidth, newHeight)
                }
                val cropBitmap = cropBitmap(bitmap, newWidth, newHeight)
                canvas.drawBitmap(cropBitmap, null, dstRect, null)
                bitmap.recycle()
                cropBitmap.recycle()
            }
        }
        Log.i(TAG, "::getForFour() success!")
        return collageBitmap
    }

    /**
     * Lays out three images by orientation, and a bitmap counts as landscape only when it is wider
     * than tall, so squares count as portrait. All landscape gives three stacked rows and all
     * portrait gives three columns. Two landscape images go through twoHorizontalAndOneVertical,
     * and a single landscape image runs across the bottom third under the two portrait ones.
     */
    private fun getForThree(context: Context, images: List<Uri>, width: Int, height: Int): Bitmap {
        Log.i(TAG, "::getForThree() start")
        // decodeStream returns null for data it cannot decode. Such images are left out and the
        // remaining ones are laid out without them.
        val bitmap0 = context.contentResolver.openInputStream(images[0]).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
        val bitmap1 = context.contentResolver.openInputStream(images[1]).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
        val bitmap2 = context.contentResolver.openInputStream(images[2]).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
        val decoded: List<Bitmap?> = listOf(bitmap0, bitmap1, bitmap2)
        // On any failed decode, the decoded bitmaps are freed and the readable URIs are laid out
        // again through getImagesForSector, which decodes them a second time. One failure lands in
        // getForTwo, two land in getForOne, and with three the cell stays transparent.
        if (decoded.any { it == null }) {
            decoded.forEach { it?.recycle() }
            // Filtering by index keeps URI order, so the surviving images keep their relative
            // positions in the smaller layout.
            val readable = images.filterIndexed { index, _ -> decoded[index] != null }
            return if (readable.isEmpty()) {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            } else {
                getImagesForSector(context, readable, width, height)
            }
        }

        // All three decodes succeeded past this point, and every branch below recycles each source
        // and each crop once it is drawn.
        val collageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(collageBitmap)

        val isLandscape0 = bitmap0.width > bitmap0.height
        val isLandscape1 = bitmap1.width > bitmap1.height
        val isLandscape2 = bitmap2.width > bitmap2.height

        // The when tests the all-landscape case first, then each pair, then each single image. A
        // branch is reached only if every earlier one failed, so a pair branch sees exactly two
        // landscape images and a single branch exactly one.
        when {
            isLandscape0 && isLandscape1 && isLandscape2 -> {
                Log.i(TAG, "::getForThree() bitmaps horizontal")
                // Rows are height / 3 high and the last row runs to the full height. For height
                // 301 the rows span 0 to 100, 100 to 200 and 200 to 301.
                val newHeight = height / 3
                cropBitmap(bitmap0, width, newHeight).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, 0, width, newHeight), null)
                    bitmap0.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap1, width, newHeight).also { bitmap ->
                    canvas.drawBitmap(
                        bitmap,
                        null,
                        Rect(0, newHeight, width, newHeight + newHeight),
                        null
                    )
                    bitmap1.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap2, width, newHeight).also { bitmap ->
                    canvas.drawBitmap(
                        bitmap,
                        null,
                        Rect(0, newHeight + newHeight, width, height),
                        null
                    )
                    bitmap2.recycle()
                    bitmap.recycle()
                }
            }
            isLandscape0 && isLandscape1 -> {
                Log.i(TAG, "::getForThree() bitmap 1,2 horizontal, other vertical")
                twoHorizontalAndOneVertical(bitmap0, bitmap1, bitmap2, canvas, height, width)
            }
            isLandscape0 && isLandscape2 -> {
                Log.i(TAG, "::getForThree() bitmap 1,3 horizontal, other vertical")
                // The arguments put the two landscape images first and the portrait one last,
                // which is the order twoHorizontalAndOneVertical expects.
                twoHorizontalAndOneVertical(bitmap0, bitmap2, bitmap1, canvas, height, width)
            }
            isLandscape1 && isLandscape2 -> {
                Log.i(TAG, "::getForThree() bitmap 2 and 3 horizontal, other vertical")
                twoHorizontalAndOneVertical(bitmap1, bitmap2, bitmap0, canvas, height, width)
            }
            isLandscape0 -> {
                Log.i(TAG, "::getForThree() bitmap 1 horizontal, other vertical")
                // For a 400 by 300 cell, newHeight is 100 and newHeight2 is 200. The landscape
                // image is cropped to 400 by 100 and drawn from y 200 to 300, while each portrait
                // image gets a 200 by 200 box above it.
                val newHeight = height / 3
                val newHeight2 = newHeight + newHeight
                val newWidth = width / 2
                cropBitmap(bitmap0, width, newHeight).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, newHeight2, width, height), null)
                    bitmap0.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap1, newWidth, newHeight2).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, 0, newWidth, newHeight2), null)
                    bitmap1.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap2, newWidth, newHeight2).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(newWidth, 0, width, newHeight2), null)
                    bitmap2.recycle()
                    bitmap.recycle()
                }
            }
            isLandscape1 -> {
                Log.i(TAG, "::getForThree() bitmap 2 horizontal, other vertical")
                val newHeight = height / 3
                val newHeight2 = newHeight + newHeight
                val newWidth = width / 2
                cropBitmap(bitmap1, width, newHeight).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, newHeight2, width, height), null)
                    bitmap1.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap0, newWidth, newHeight2).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, 0, newWidth, newHeight2), null)
                    bitmap0.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap2, newWidth, newHeight2).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(newWidth, 0, width, newHeight2), null)
                    bitmap2.recycle()
                    bitmap.recycle()
                }
            }
            isLandscape2 -> {
                Log.i(TAG, "::getForThree() bitmap 3 horizontal, other vertical")
                val newHeight = height / 3
                val newHeight2 = newHeight + newHeight
                val newWidth = width / 2
                cropBitmap(bitmap2, width, newHeight).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, newHeight2, width, height), null)
                    bitmap2.recycle()
                    bitmap.recycle()
                }
                // Here bitmap1 goes on the left and bitmap0 on the right, the reverse of the list
                // order kept in the other single-landscape branches.
                cropBitmap(bitmap1, newWidth, newHeight2).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, 0, newWidth, newHeight2), null)
                    bitmap1.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap0, newWidth, newHeight2).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(newWidth, 0, width, newHeight2), null)
                    bitmap0.recycle()
                    bitmap.recycle()
                }
            }
            else -> {
                Log.i(TAG, "::getForThree() 3 vertical")
                // Columns are width / 3 wide, and the last one runs to the full width to absorb
                // the remainder.
                val newWidth = width / 3
                val newWidth2 = newWidth + newWidth

                cropBitmap(bitmap0, newWidth, height).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, 0, newWidth, height), null)
                    bitmap0.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap1, newWidth, height).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(newWidth, 0, newWidth2, height), null)
                    bitmap1.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap2, newWidth, height).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(newWidth2, 0, width, height), null)
                    bitmap2.recycle()
                    bitmap.recycle()
                }
            }
        }

        Log.i(TAG, "::getForThree() success!")
        return collageBitmap
    }

    /**
     * Draws the portrait bitmap over the full height of the left half and stacks the two landscape
     * bitmaps in the right half, with horBtm1 on top. It recycles all three inputs, so the caller
     * must not touch them afterwards. Its log line names getForThree, its only caller.
     */
    private fun twoHorizontalAndOneVertical(
        horBtm1: Bitmap,
        horBtm2: Bitmap,
        verBtm: Bitmap,
        canvas: Canvas,
        height: Int,
        width: Int
    ) {
        Log.i(TAG, "::getForThree() bitmap 1,2 horizontal, other 1 vertical")
        val newHeight = height / 2
        val newWidth = width / 2
        cropBitmap(horBtm1, newWidth, newHeight).also { bitmap ->
            canvas.drawBitmap(bitmap, null, Rect(newWidth, 0, width, newHeight), null)
            horBtm1.recycle()
            bitmap.recycle()
        }
        cropBitmap(horBtm2, newWidth, newHeight).also { bitmap ->
            canvas.drawBitmap(bitmap, null, Rect(newWidth, newHeight, width, height), null)
            horBtm2.recycle()
            bitmap.recycle()
        }
        cropBitmap(verBtm, newWidth, height).also { bitmap ->
            canvas.drawBitmap(bitmap, null, Rect(0, 0, newWidth, height), null)
            verBtm.recycle()
            bitmap.recycle()
        }
    }

    /**
     * Reads only the first and last URIs, which in a two-element list are both images. Two
     * landscape images are stacked in halves and two portrait ones sit side by side. A mixed pair
     * is also shown side by side with the portrait one on the left, each cropped to a half-width,
     * full-height box.
     */
    private fun getForTwo(context: Context, images: List<Uri>, width: Int, height: Int): Bitmap {
        Log.i(TAG, "::getForTwo()")
        val bitmap0 = context.contentResolver.openInputStream(images.first()).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
        val bitmap1 = context.contentResolver.openInputStream(images.last()).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
        // An image that cannot be decoded is left out, as in getForThree.
        if (bitmap0 == null || bitmap1 == null) {
            bitmap0?.recycle()
            bitmap1?.recycle()
            // If only one image decoded, getForOne decodes its URI again. If neither did, the last
            // URI is passed, its decode fails again, and getForOne returns a transparent bitmap.
            return getForOne(context, if (bitmap0 == null) images.last() else images.first(), width, height)
        }
        val collageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(collageBitmap)

        val bitmap0Horizontal = bitmap0.width > bitmap0.height
        val bitmap1Horizontal = bitmap1.width > bitmap1.height

        Log.i(
            TAG,
            "::getForTwo(), bitmap 1 is $bitmap0Horizontal horizontal, bitmap 2 is $bitmap1Horizontal horizontal "
        )

        when {
            bitmap0Horizontal && bitmap1Horizontal -> {
                val newHeight = height / 2
                cropBitmap(bitmap0, width, newHeight).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, 0, width, newHeight), null)
                    bitmap0.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap1, width, newHeight).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, newHeight, width, height), null)
                    bitmap1.recycle()
                    bitmap.recycle()
                }
            }
            !bitmap0Horizontal && !bitmap1Horizontal -> {
                val newWidth = width / 2
                cropBitmap(bitmap0, newWidth, height).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(0, 0, newWidth, height), null)
                    bitmap0.recycle()
                    bitmap.recycle()
                }
                cropBitmap(bitmap1, newWidth, height).also { bitmap ->
                    canvas.drawBitmap(bitmap, null, Rect(newWidth, 0, width, height), null)
                    bitmap1.recycle()
                    bitmap.recycle()
                }
            }
            else -> {
                val halfWidth = width / 2

                // bitmap0 being landscape here means bitmap1 is the portrait one, so the pair is
                // drawn swapped to keep the portrait image on the left.
                if (bitmap0.width > bitmap0.height) {
                    //vertical on the left, horizontal on the right
                    cropBitmap(bitmap1, halfWidth, height).also { bitmap ->
                        canvas.drawBitmap(bitmap, null, Rect(0, 0, halfWidth, height), null)
                        bitmap.recycle()
                    }
                    cropBitmap(bitmap0, halfWidth, height).also { bitmap ->
                        canvas.drawBitmap(bitmap, null, Rect(halfWidth, 0, width, height), null)
                        bitmap.recycle()
                    }
                } else {
                    //vertical on the left, horizontal on the right
                    cropBitmap(bitmap0, halfWidth, height).also { bitmap ->
                        canvas.drawBitmap(bitmap, null, Rect(0, 0, halfWidth, height), null)
                        bitmap.recycle()
                    }
                    cropBitmap(bitmap1, halfWidth, height).also { bitmap ->
                        canvas.drawBitmap(bitmap, null, Rect(halfWidth, 0, width, height), null)
                        bitmap.recycle()
                    }
                }

                bitmap0.recycle()
                bitmap1.recycle()
            }
        }

        Log.i(TAG, "::getForTwo() success!")
        return collageBitmap
    }

    /**
     * Decodes one URI and crops it to fill the whole cell. A null decode returns a blank
     * transparent bitmap of the cell size, so callers get a width by height result either way.
     */
    private fun getForOne(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        Log.i(TAG, "::getForOne() start")
        val newBitmap = context.contentResolver.openInputStream(uri).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        } ?: return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val cropBitmap = cropBitmap(newBitmap, width, height)
        newBitmap.recycle()
        Log.i(TAG, "::getForOne() success!")
        return cropBitmap
    }

    /**
     * Center-crops srcBitmap to dstWidth by dstHeight. It scales the source so that it covers the
     * target box, takes a target-sized window from the middle, and draws that window into the
     * target with a 20 px transparent margin on every side, shrinking it to fit. The source bitmap
     * is recycled here, so callers must not use it after this call.
     */
    private fun cropBitmap(srcBitmap: Bitmap, dstWidth: Int, dstHeight: Int): Bitmap {
        Log.i(TAG, "::cropBitmap 1")
        val srcWidth = srcBitmap.width
        val srcHeight = srcBitmap.height

        val multiply = computeFillMaxDimension(srcWidth, srcHeight, dstWidth, dstHeight)
        val matrix = Matrix()
        matrix.postScale(multiply, multiply)
        // With filter set to false, scaling picks source pixels without bilinear smoothing.
        val fittedSource = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, false)
        val scaledWidth = fittedSource.width
        val scaledHeight = fittedSource.height

        // Center the scaled source and draw it with a 20px inset
        val newScaledBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
        // For an 800 by 600 source and a 200 by 200 target, the scale is 1/3 and the scaled source
        // is about 267 by 200. The window then runs from x 33 to 233, and it is drawn shrunk into
        // 20 to 180 on both axes, which is 160 by 160 px.
        Canvas(newScaledBitmap).drawBitmap(
            fittedSource,
            Rect(
                (scaledWidth - dstWidth) / 2,
                (scaledHeight - dstHeight) / 2,
                (scaledWidth - dstWidth) / 2 + dstWidth,
                (scaledHeight - dstHeight) / 2 + dstHeight
            ),
            Rect(20, 20, dstWidth - 20, dstHeight - 20),
            null
        )
        srcBitmap.recycle()
        fittedSource.recycle()
        return newScaledBitmap
    }

    /**
     * Taking the larger of the two ratios makes the scaled source at least as big as the target on
     * both axes, which lets cropBitmap cut a full-size window from it. The smaller ratio would fit
     * the whole image inside and leave empty bands. For 800 by 600 into 200 by 200 the ratios are
     * 0.25 and 0.333, and 0.333 is used.
     */
    private fun computeFillMaxDimension(
        srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int
    ): Float {
        // FIT_MAX: FILL
        val sx = computeFillSize(srcWidth, dstWidth)
        val sy = computeFillSize(srcHeight, dstHeight)
        return max(sx, sy)
    }

    /**
     * Gives the ratio of target length to source length, where above 1 enlarges and below 1
     * shrinks. Converting dst to Float first avoids integer division, which would truncate 200 /
     * 600 to 0.
     */
    private fun computeFillSize(src: Int, dst: Int): Float {
        return dst.toFloat() / src
    }

    companion object {
        /**
         * Log tag shared by the progress lines that each step writes.
         */
        private const val TAG = "CollageMaker"
    }
}
