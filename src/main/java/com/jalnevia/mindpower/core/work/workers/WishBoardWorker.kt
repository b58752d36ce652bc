/*
 * Takes an image URI and a wish id from the work input, decodes and resizes the image, saves it to
 * a local file, and records it in the database. It then uploads the file and updates the same
 * database row with the server id and URL. The row exists before the upload starts, so an upload
 * that throws leaves it with a null server id and URL. Any error ends the work as failed, with no
 * retry.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.core.net.toFile
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.database.dao.WishBoardDao
import com.jalnevia.mindpower.core.database.entities.ImageFileEntity
import com.jalnevia.mindpower.core.network.service.WishBoardService
import com.jalnevia.mindpower.core.work.utils.resizeBitmap
import com.jalnevia.mindpower.core.work.utils.writeBitmapToFile
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltWorker
class WishBoardWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val dao: WishBoardDao,
    private val service: WishBoardService
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // When the key is absent the id defaults to -1, which the check below rejects.
        val wishId = inputData.getInt("work_key_sphere_id", -1)
        val inputUri = inputData.getString("work_key_profile_photo_uri")

        try {
            // The lazy message is built only when the check fails. It logs and then becomes an
            // IllegalArgumentException, which the catch turns into failure.
            require(!inputUri.isNullOrEmpty()) { "Invalid input uri".also { Log.e(TAG, it) } }
            require(wishId != -1) { "Invalid input id".also { Log.e(TAG, it) } }

            val resolver = applicationContext.contentResolver
            val picture = BitmapFactory.decodeStream(resolver.openInputStream(Uri.parse(inputUri)))

            val resized = resizeBitmap(picture, 2000, 2000)

            val originUri = writeBitmapToFile(applicationContext, resized, "bagua-wish", "wishBoard")
            // The resized bitmap is recycled once it is written, so it must not be touched after
            // this line.
            resized.recycle()

            val imageEntity = ImageFileEntity(
                serverId = null,
                wishId = wishId,
                url = null,
                localFileUri = originUri.toString()
            )

            // The returned value is passed as the id in the second upsert, so that call writes to
            // this same row.
            val imageId = dao.upsertImage(imageEntity)

            // toFile accepts only a file-scheme URI and throws otherwise, which ends the work as
            // failed.
            val file = originUri.toFile()
            val requestFile = file.asRequestBody()
            val multipartBody = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val response = service.uploadImage(multipartBody, wishId)
            // When the body is null, the ?. calls leave serverId and url null in the updated row,
            // and the work still returns success.
            val uploadedImage = response.body()

            dao.upsertImage(
                imageEntity.copy(
                    id = imageId,
                    serverId = uploadedImage?.id,
                    url = uploadedImage?.url
                )
            )

            return Result.success()

        } catch (throwable: Throwable) {
            Log.e(TAG, "Error sync images, e=$throwable")

            // Unlike the other two workers, every error here returns failure, so WorkManager does
            // not run this work again.
            return Result.failure()
        }
    }

    companion object {
        private const val TAG = "WishBoardWorker"
    }
}
