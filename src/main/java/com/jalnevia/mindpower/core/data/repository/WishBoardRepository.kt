/*
 * Keeps the bagua wish board in sync between the local Room database, files in the app's files
 * directory and the wish board API. Edits are written locally first and then sent to the server
 * with failures only logged, so local state can run ahead of the server. fetchWishBoard()
 * reconciles the two sides wish by wish: it upserts remote names, downloads missing remote images
 * to files, deletes local images whose server copy is gone and uploads local-only images. It also
 * records in the data store whether the remote board is empty.
 */
package com.jalnevia.mindpower.core.data.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.net.toFile
import com.jalnevia.mindpower.core.database.dao.WishBoardDao
import com.jalnevia.mindpower.core.database.entities.BaguaWishEntity
import com.jalnevia.mindpower.core.database.entities.BaguaWishWithImages
import com.jalnevia.mindpower.core.database.entities.ImageFileEntity
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.model.WishCollage
import com.jalnevia.mindpower.core.network.model.BaguaWishModel
import com.jalnevia.mindpower.core.network.request.WishBoardRequest
import com.jalnevia.mindpower.core.network.service.FileService
import com.jalnevia.mindpower.core.network.service.WishBoardService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class WishBoardRepository @Inject constructor(
    private val dao: WishBoardDao,
    private val service: WishBoardService,
    private val fileService: FileService,
    private val context: Context,
    private val dataStore: DataStoreManager
) {

    companion object {
        private const val TAG = "WishBoardRepository"
    }

    /**
     * Each wish row with its images is mapped to the external model; an empty table emits an empty
     * list.
     */
    fun getWishesStream(): Flow<List<BaguaWish>> =
        dao.getWishesStream()
            .map { wishes -> wishes.map(BaguaWishWithImages::asExternalModel) }
            .flowOn(Dispatchers.IO)

    /**
     * A missing wish is skipped rather than emitted, so the flow stays silent until the row
     * exists.
     */
    fun getWishStream(id: Int): Flow<BaguaWish> =
        dao.getWishStream(id)
            .mapNotNull { it?.asExternalModel() }
            .flowOn(Dispatchers.IO)

    /**
     * Emits null while no collage is stored.
     */
    fun getCollageStream(): Flow<WishCollage?> =
        dao.getLastCollageStream().map { entity ->
            entity?.asExternalModel()
        }.flowOn(Dispatchers.IO)

    suspend fun getWish(id: Int): BaguaWish? = dao.getWish(id)?.asExternalModel()

    /**
     * The local upsert comes before the network call, so the wish is stored even if the request
     * fails; the same id serves as the remote key.
     */
    suspend fun createBaguaWish(id: Int, name: String) {
        // Add locally
        dao.upsert(BaguaWishEntity(id = id, name = name))
        // Add remotely
        try {
            service.putWish(id, WishBoardRequest(name))
        } catch (e: Exception) {
            Log.e(TAG, "::createBaguaWish(id=$id, name=$name) failed, e=$e")
        }
    }

    // The area entry is kept; only its name and images are cleared.
    suspend fun deleteWish(id: Int) {
        // All three steps share one try block, so a failing local step also skips the remote
        // delete, while a failed remote call leaves the local clearing in place.
        try {
            // Remove name
            dao.upsert(BaguaWishEntity(id = id, name = ""))
            // Remove associated images
            dao.deleteImagesFromWish(id)
            // Remove remotely
            service.deleteWish(id)
        } catch (e: Exception) {
            Log.e(TAG, "::deleteWish failed, e=$e")
        }
    }

    /**
     * Each image has its own try, so one failure does not stop the rest; images without a serverId
     * exist only locally and are removed only from the database.
     */
    suspend fun deleteImages(images: List<BaguaWish.Image>) {
        images.forEach { image ->
            try {
                dao.deleteImage(image.id)
                image.serverId?.let { service.deleteImage(it) }
            } catch (e: Exception) {
                Log.e(TAG, "delete images failed, $e")
            }
        }
    }

    /**
     * Returns false only when getWishes() itself throws; per-wish failures are logged and the sync
     * goes on with the next wish.
     */
    suspend fun fetchWishBoard(): Boolean {
        return try {
            // Get bagua state
            val response = service.getWishes()
            val baguaWishes = response.body()?.results
            if (response.isSuccessful) {
                // Stores true when the server has no wishes, and only after a successful response.
                dataStore.saveWishBoardState(baguaWishes == null || baguaWishes.isEmpty())
            }
            // A null list, from an error response or missing results, ends the sync with true
            // without touching local data.
            if (baguaWishes == null)
                return true // no populated wishes
            // Sync remote to local
            baguaWishes.forEach {
                try {
                    // upsert remote
                    dao.upsert(
                        BaguaWishEntity(
                            id = it.id,
                            name = it.name
                        )
                    )

                    val images = it.images
                    // Local images are read before any remote ones are downloaded, so files saved
                    // in this pass are not checked again below.
                    val localImages = dao.getImageFromWish(it.id).orEmpty()
                    // With no remote images, each local image is either stale, because it has a
                    // serverId, or waiting for upload, because it has none.
                    if (images.isNullOrEmpty()) {
                        // Remote has no images, attempt deferred remote file sync
                        localImages.forEach { localImage ->
                            if (localImage.serverId != null) {
                                // image has server id but no longer remotely exists
                                dao.deleteImage(localImage.id)
                            } else {
                                // local has image only, upload to server
                                try {
                                    // Upload errors are caught per image so the remaining images
                                    // still sync.
                                    uploadLocalFile(localImage, it)
                                } catch (e: Exception) {
                                    Log.e(TAG, "image file sync failure, $e")
                                }
                            }
                        }
                    } else {
                        images.forEach { image ->
                            // Sync to local files if missing
                            val localFile = dao.getImageFromServerId(image.id)
                            if (localFile == null || localFile.localFileUri.isNullOrEmpty()) {
                                val download = fileService.downloadFileWithUrl(image.url)
                                // A failed download skips only this image; return@forEach moves on
                                // to the next one.
                                if (!download.isSuccessful || download.body() == null) return@forEach
                                // The name joins the prefix and the server id, e.g. image id 42
                                // gives bagua-wish-42, so a repeat download overwrites the same
                                // file.
                                val fileUri = writeResponseToFile(
                                    context,
                                    download,
                                    "$WISH_BOARD_PREFIX_FILE-${image.id}",
                                    WISH_BOARD_DIR_PATH
                                )
                                // Sync remote image info with local database
                                dao.upsertImage(
                                    ImageFileEntity(
                                        serverId = image.id,
                                        wishId = image.wish,
                                        url = image.url,
                                        localFileUri = fileUri.toString()
                                    )
                                )
                            }
                        }
                        // Remote-To-Local is done
                        // Find any local images with no associated serverId, attempt to sync
                        val remoteImageIds = images.map { image -> image.id }
                        // Example: remote ids [5, 7] and local serverIds 5, 9 and null give 5
                        // kept, 9 deleted and null uploaded.
                        localImages.forEach { localImage ->
                            if (localImage.serverId !in remoteImageIds) {
                                if (localImage.serverId != null) {
                                    // image has server id but no longer remotely exists
                                    dao.deleteImage(localImage.id)
                                } else {
                                    // local has image only, upload to server
                                    try {
                                        uploadLocalFile(localImage, it)
                                    } catch (e: Exception) {
                                        Log.e(TAG, "image file sync failure, $e")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "baguaWishModel id=${it.id} upsert failed, $e")
                }
            }
            return true
        } catch (e: Exception) {
            Log.e(TAG, "::fetchWishBoard() failed, $e")
            false
        }
    }

    /**
     * Uploads a local-only image to the given wish and stores the returned id and url on the same
     * row. localFileUri must be a file: URI because toFile() rejects other schemes; a response
     * without a body writes serverId null again, so the image counts as local-only on the next
     * sync.
     */
    private suspend fun uploadLocalFile(
        localFile: ImageFileEntity,
        wish: BaguaWishModel
    ) {
        val fileUri = Uri.parse(localFile.localFileUri)
        // Build the multipart part from the local image file
        val file = fileUri.toFile()
        val fileBody = file.asRequestBody()
        val filePart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            fileBody
        )
        val postImageResponse = service.uploadImage(filePart, wish.id)
        val image = postImageResponse.body()
        // Update local image file with server information
        dao.upsertImage(
            localFile.copy(
                serverId = image?.id,
                url = image?.url
            )
        )
    }
}

/**
 * Writes the whole body to filesDir/dir/fileName, creating the directory when missing and
 * truncating any existing file, then returns a file: URI for it. The body is read fully into
 * memory before it is written.
 */
fun writeResponseToFile(
    context: Context,
    response: Response<ResponseBody>,
    fileName: String,
    dir: String
): Uri {
    val directory = File(context.filesDir, dir)
    if (!directory.exists()) directory.mkdirs()
    val file = File(directory, fileName)
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(file)
        // use closes the body stream after writing; the output stream is closed separately in
        // finally.
        response.body()?.byteStream().use {
            fos.write(it?.readBytes())
        }
    } finally {
        // failures on closing the output stream are ignored
        try {
            fos?.close()
        } catch (e: IOException) {
        }
    }
    return Uri.fromFile(file)
}

/**
 * Together with the directory name below, this places downloaded images at
 * filesDir/wishBoard/bagua-wish-<serverId>.
 */
const val WISH_BOARD_PREFIX_FILE = "bagua-wish"
const val WISH_BOARD_DIR_PATH = "wishBoard"
