/*
 * Builds one collage image from the wish-board images stored in the database, saves it to a file
 * and records it as the current collage. doWork reads the target size and a refresh flag from the
 * input data, then groups image URIs into nine sectors by wishId. It joins the image server ids
 * into a control string and compares it with the last stored collage, returning early when nothing
 * changed and no refresh was asked for. Otherwise CollageMaker renders the sectors, the bitmap is
 * written out, a new row is upserted and the previous collage file is deleted.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.jalnevia.mindpower.core.database.dao.WishBoardDao
import com.jalnevia.mindpower.core.database.entities.CollageWishesEntity
import com.jalnevia.mindpower.core.work.utils.CollageMaker
import com.jalnevia.mindpower.core.work.utils.CreateMapItem
import com.jalnevia.mindpower.core.work.utils.writeBitmapToFile

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File

/**
 * Built through assisted injection: WorkManager supplies the context and parameters, and the dao
 * comes from the dependency graph.
 */
@HiltWorker
class WishCollageWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val dao: WishBoardDao
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val TAG = "WishCollageWorker"
    }

    override suspend fun doWork(): Result {
        Log.w(TAG, "::doWork()")
        val context = applicationContext
        return try {
            // Missing keys default to 0 for both dimensions.
            val w = inputData.getInt("work_key_collage_w", 0)
            val h = inputData.getInt("work_key_collage_h", 0)
            val isRefresh = inputData.getBoolean("work_key_collage_refresh", false)

            // Fails only when both sides are below 1, so w=0 with h=500 passes this check and
            // still reaches createMap.
            if (w < 1 && h < 1) return Result.failure()

            // A null result is treated as no images, so the control string stays empty and matches
            // a stored empty control string.
            val images = dao.getImages().orEmpty()
            Log.d(TAG, "images in db ${images.size}, list=$images")
            val sector0Images = mutableListOf<Uri>()
            val sector1Images = mutableListOf<Uri>()
            val sector2Images = mutableListOf<Uri>()
            val sector3Images = mutableListOf<Uri>()
            val sector4Images = mutableListOf<Uri>()
            val sector5Images = mutableListOf<Uri>()
            val sector6Images = mutableListOf<Uri>()
            val sector7Images = mutableListOf<Uri>()
            val sector8Images = mutableListOf<Uri>()
            // Concatenated server ids of all images; compared with the stored collage to skip redundant redraws
            var controlStringSrc = ""
            images.forEach {
                // Ids are appended in the order the dao returns them, so the same images in a
                // different order count as a change.
                controlStringSrc += it.serverId
                // A wishId outside 0..8 fits no sector, but its serverId was already added to the
                // control string above.
                when (it.wishId) {
                    0 -> sector0Images.add(Uri.parse(it.localFileUri))
                    1 -> sector1Images.add(Uri.parse(it.localFileUri))
                    2 -> sector2Images.add(Uri.parse(it.localFileUri))
                    3 -> sector3Images.add(Uri.parse(it.localFileUri))
                    4 -> sector4Images.add(Uri.parse(it.localFileUri))
                    5 -> sector5Images.add(Uri.parse(it.localFileUri))
                    6 -> sector6Images.add(Uri.parse(it.localFileUri))
                    7 -> sector7Images.add(Uri.parse(it.localFileUri))
                    8 -> sector8Images.add(Uri.parse(it.localFileUri))
                }
            }
            // The stored collage is the last one, the one the board shows. A failed lookup becomes
            // null, which never equals a built string, so the collage is then rebuilt.
            val lastCollage = try {
                // Wrapped in its own try so a failed lookup does not fail the whole work.
                dao.getLastCollage()
            } catch (e: Exception) {
                Log.e(TAG, "collage is null")
                null
            }
            val controlString = lastCollage?.controlString
            // The refresh flag forces a rebuild even when the control strings match.
            if (controlStringSrc == controlString && !isRefresh) {
                Log.i(TAG, "collage is actual, $controlStringSrc==$controlString")
                return Result.success()
            }
            Log.i(TAG, "start create collage")

            val collageMaker = CollageMaker()


            val map =
                collageMaker.createMap(
                    CreateMapItem(
                        context = context,
                        width = w,
                        height = h,
                        sector0 = sector0Images,
                        sector1 = sector1Images,
                        sector2 = sector2Images,
                        sector3 = sector3Images,
                        sector4 = sector4Images,
                        sector5 = sector5Images,
                        sector6 = sector6Images,
                        sector7 = sector7Images,
                        sector8 = sector8Images,
                    )
                )

            // The returned value is stored in string form as the new row's uri and is parsed again
            // the next time this collage is replaced.
            val localFile = writeBitmapToFile(context, map, "collage", "collage")
            Log.i(TAG, "save success, uri=$localFile")
            // Saves the control string of the images just drawn, so the next run with the same
            // images returns early.
            dao.upsert(
                CollageWishesEntity(
                    uri = localFile.toString(),
                    controlString = controlStringSrc
                )
            )
            // The new row replaces the last one, so the file it pointed to is removed.
            lastCollage?.let { Uri.parse(it.uri).path?.let { path -> File(path).delete() } }
            Result.success()
        } catch (e: Exception) {
            // Any failure in reading, rendering, writing or saving ends here and returns failure
            // rather than retry.
            Log.e(TAG, "Error $e")
            Result.failure()
        }
    }
}
