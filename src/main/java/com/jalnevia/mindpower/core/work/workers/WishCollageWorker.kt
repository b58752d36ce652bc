package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.jalnevia.mindpower.core.database.dao.WishBoardDao
import com.jalnevia.mindpower.core.database.entities.CollageWishesEntity
import com.jalnevia.mindpower.core.work.utils.CollageMaker
import com.jalnevia.mindpower.core.work.utils.CreateMapItem
import com.jalnevia.mindpower.core.work.utils.writeBitmapToFile

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * This worker builds one collage from wish images sorted into nine slots by wishId.
 */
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
        // Any exception, including one from drawing or saving, ends in failure rather than retry.
        return try {
            val w = inputData.getInt("work_key_collage_w", 0)
            val h = inputData.getInt("work_key_collage_h", 0)
            val isRefresh = inputData.getBoolean("work_key_collage_refresh", false)

            // This fails only when both sizes are below 1; a single zero dimension still proceeds.
            if (w < 1 && h < 1) return Result.failure()

            val images = dao.getImages()
            Log.d(TAG, "images in db ${images.size}, list=$images")
            val list1 = mutableListOf<Uri>()
            val list2 = mutableListOf<Uri>()
            val list3 = mutableListOf<Uri>()
            val list4 = mutableListOf<Uri>()
            val list5 = mutableListOf<Uri>()
            val list6 = mutableListOf<Uri>()
            val list7 = mutableListOf<Uri>()
            val list8 = mutableListOf<Uri>()
            val list9 = mutableListOf<Uri>()
            // Concatenated server ids of all images; compared with the stored collage to skip redundant redraws
            var controlStringSrc = ""
            // An image whose wishId is outside 0..8 still adds its serverId to the control string
            // but goes into no slot. The string follows the order returned by getImages, so server
            // ids "a" then "b" give "ab".
            images.forEach {
                controlStringSrc += it.serverId
                when (it.wishId) {
                    0 -> list1.add(Uri.parse(it.localFileUri))
                    1 -> list2.add(Uri.parse(it.localFileUri))
                    2 -> list3.add(Uri.parse(it.localFileUri))
                    3 -> list4.add(Uri.parse(it.localFileUri))
                    4 -> list5.add(Uri.parse(it.localFileUri))
                    5 -> list6.add(Uri.parse(it.localFileUri))
                    6 -> list7.add(Uri.parse(it.localFileUri))
                    7 -> list8.add(Uri.parse(it.localFileUri))
                    8 -> list9.add(Uri.parse(it.localFileUri))
                }
            }
            // A failed collage lookup becomes null, which never equals a built string, so the
            // collage is then rebuilt.
            val controlString = try {
                dao.getCollage(0).controlString
            } catch (e: Exception) {
                Log.e(TAG, "collage is null")
                null
            }
            // isRefresh forces a redraw even when the set of images is unchanged.
            if (controlStringSrc == controlString && !isRefresh) {
                Log.i(TAG, "collage is actual, $controlStringSrc==$controlString")
                return Result.success()
            }
            Log.i(TAG, "start create collage")

            val collagecollageMaker = CollageMaker()


            val map =
                collagecollageMaker.createMap(
                    CreateMapItem(
                        context = context,
                        w = w,
                        h = h,
                        slot1Uris = list1,
                        slot2Uris = list2,
                        slot3Uris = list3,
                        slot4Uris = list4,
                        slot5Uris = list5,
                        slot6Uris = list6,
                        slot7Uris = list7,
                        slot8Uris = list8,
                        slot9Uris = list9,
                    )
                )

            val localFile = context.writeBitmapToFile(map, "collage", "collage")
            Log.i(TAG, "save success, uri=$localFile")
            // Storing controlStringSrc lets the next run skip drawing when the images have not
            // changed.
            dao.upsert(
                CollageWishesEntity(
                    localFileUri = localFile.toString(),
                    controlString = controlStringSrc,
                    isNeedDraw = 1
                )
            )
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Error $e")
            Result.failure()
        }
    }
}
