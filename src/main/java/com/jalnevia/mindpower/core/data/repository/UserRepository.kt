/*
 * Keeps the single cached user row in the Room database in step with the user API. The streams map
 * the DAO's flow into the external User model, and when reading fails they fall back to
 * fetchUser(), which merges the profile and the optional progress response into the cached row or
 * creates it with id 1. Profile edits go to the server first and are written locally only on
 * success, while a new photo is uploaded as multipart and then recorded through
 * updateProfilePhoto(). Most network failures are logged and swallowed; fetchUserPhoto instead
 * lets them reach the caller.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.database.dao.UserDao
import com.jalnevia.mindpower.core.database.entities.UserEntity
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.database.entities.asNullableExternalModel
import com.jalnevia.mindpower.core.model.User
import com.jalnevia.mindpower.core.network.service.UserService
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserRepository @Inject constructor(
    private val dao: UserDao,
    private val service: UserService
) {
    /**
     * mapNotNull drops null rows, so collectors see only present users and nothing while the table
     * is empty. On an upstream exception, fetchUser() runs inside catch and emits nothing itself;
     * the stream then ends after that attempt.
     */
    fun getUserStream(): Flow<User> {
        return dao.getFlowUser()
            .mapNotNull { it?.asExternalModel() }
            .catch {
                // Reading the cached user failed; refresh it from the network
                Log.e(TAG, "exception")
                fetchUser()
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Unlike getUserStream, a missing row is emitted as null, so collectors can tell an empty
     * cache apart from a loaded user.
     */
    fun getUserStreamNullable(): Flow<User?> {
        return dao.getFlowUser()
            .map { it.asNullableExternalModel() }
            .catch {
                Log.e(TAG, "exception")
                fetchUser()
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * One-shot read of the cached row, null when none is stored.
     */
    suspend fun getUser(): User? {
        return dao.getUser()?.asExternalModel()
    }

    suspend fun updatedUser(user: User) {
        try {
            // Null names are sent as empty strings, while the local copy below keeps the original
            // null values.
            val response = service.putUser(user.name ?: "", user.surname ?: "")
            if (response.isSuccessful) {
                // Only an existing cached row is updated; if none is stored, the server change
                // succeeds but nothing is written locally.
                val currentUser = dao.getUser()
                currentUser?.let {
                    val updatedUser = it.copy(
                        name = user.name,
                        surname = user.surname,
                    )
                    dao.updateUser(updatedUser)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
        }
    }

    suspend fun updateProfilePhoto(photoLocalUri: String) {
        // Only the local record changes here; the upload itself is done by fetchUserPhoto.
        dao.updateUserPhoto(photoLocalUri)
    }

    suspend fun fetchUser() {
        try {
            val response = service.fetchUser()
            if (response.isSuccessful) {
                val currentUser = dao.getUser()
                // Each field is read from response.body(); a null body makes all of them null,
                // userPk included, so nothing is stored below.
                val userPk = response.body()?.pk
                val firstName = response.body()?.firstName
                val lastName = response.body()?.lastName
                val email = response.body()?.email
                val phone = response.body()?.phone
                // The flags default to false, and premium falls back to the cached value before
                // false: subscription null with cached premium true keeps true.
                val isSuperuser = response.body()?.isSuperuser ?: false
                val isVip = response.body()?.isVIP ?: false
                val premium = response.body()?.subscription ?: currentUser?.premium ?: false

                // Progress fields start from the cached row so they survive a failed or
                // unsuccessful progress call.
                var totalListeningTime = currentUser?.completedTime
                var meditationsCounter = currentUser?.completedMeditations
                var mindsetsCounter = currentUser?.completedMoods
                var keysCounter = currentUser?.completedKeys
                var userPhotoUrl = currentUser?.imageUrl

                // Progress is optional; cached values are kept if it can't be fetched
                try {
                    val progressResponse = service.fetchUserProgress()
                    if (progressResponse.isSuccessful) {
                        // A successful progress response replaces all five values, including any
                        // nulls it returns.
                        totalListeningTime = progressResponse.body()?.totalListeningTime
                        meditationsCounter = progressResponse.body()?.meditationsCounter
                        mindsetsCounter = progressResponse.body()?.mindsetsCounter
                        keysCounter = progressResponse.body()?.keysCounter
                        userPhotoUrl = progressResponse.body()?.userPhotoUrl
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Exception $e")
                }
                // Without a server pk the user is not saved at all.
                userPk?.let {
                    // The existing row is copied so fields not listed here survive; with no row, a
                    // new entity with the fixed id 1 is built.
                    val user = currentUser?.copy(
                        pk = it,
                        name = firstName,
                        surname = lastName,
                        email = email,
                        phone = phone,
                        imageUrl = userPhotoUrl,
                        isSuperuser = isSuperuser,
                        isVIP = isVip,
                        premium = premium,
                        completedTime = totalListeningTime,
                        completedMeditations = meditationsCounter,
                        completedMoods = mindsetsCounter,
                        completedKeys = keysCounter
                    ) ?: UserEntity(
                        id = 1,
                        pk = it,
                        name = firstName,
                        surname = lastName,
                        email = email,
                        phone = phone,
                        imageUrl = userPhotoUrl,
                        isSuperuser = isSuperuser,
                        isVIP = isVip,
                        premium = premium,
                        completedTime = totalListeningTime,
                        completedMeditations = meditationsCounter,
                        completedMoods = mindsetsCounter,
                        completedKeys = keysCounter,
                    )
                    dao.insertOrUpdate(user)
                }

            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
        }
    }

    suspend fun deleteUser() {
        try {
            // Only the server account is deleted here; the cached row is left as it is, and errors
            // are logged, not rethrown.
            service.deleteUser()
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
        }
    }

    suspend fun fetchUserPhoto(photo: File, photoUrl: String) {
        // The file is sent under the PHOTO_FIELD form name with its own file name.
        val requestFile = photo.asRequestBody()
        val photoPart = MultipartBody.Part.createFormData(PHOTO_FIELD, photo.name, requestFile)
        val response = service.updateUserPhoto(photoPart)
        if (response.isSuccessful) {
            // The local record gets the caller's photoUrl, not anything from the response.
            updateProfilePhoto(photoUrl)
        } else {
            // Unsuccessful responses throw with the HTTP message, and exceptions from the call
            // itself also propagate, so callers must catch both.
            throw Exception(response.message())
        }
    }

    companion object {
        private val TAG = UserRepository::class.simpleName
    }
}

private const val PHOTO_FIELD = "photo"
