/*
 * Reads and edits the user: account data lives on v1/auth/user/, and profile data on v1/profile/.
 * The photo, calibration and listening-time updates all PATCH the profile path. The service also
 * deletes the account and marks an audio file as completed.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.UserModel
import com.jalnevia.mindpower.core.network.model.UserProfileModel
import com.jalnevia.mindpower.core.network.response.CalibrationResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UserService {

    @GET(FETCH_USER)
    suspend fun fetchUser(): Response<UserModel>

    @GET(FETCH_USER_PROGRESS)
    suspend fun fetchUserProgress(): Response<UserProfileModel>

    @FormUrlEncoded
    @PUT(PUT_USER)
    suspend fun putUser(
        @Field("first_name") name: String,
        @Field("last_name") surname: String,
    ): Response<UserModel>

    @DELETE(DELETE_USER)
    suspend fun deleteUser(): Response<Unit>

    /**
     * Sends the image as one multipart part; the caller builds the MultipartBody.Part, including
     * its form name and media type.
     */
    @Multipart
    @PATCH(FETCH_USER_PROGRESS)
    suspend fun updateUserPhoto(
        @Part image: MultipartBody.Part,
    ): Response<Unit>

    /**
     * Each List is form-encoded as its key repeated once per element, so [1, 2] gives
     * primary_categories=1&primary_categories=2; an empty list adds no pair for that key.
     */
    @FormUrlEncoded
    @PATCH(FETCH_USER_PROGRESS)
    suspend fun updateCalibration(
        @Field("primary_categories") primary_categories: List<Int>,
        @Field("secondary_categories") secondary_categories: List<Int>,
    ): Response<CalibrationResponse>

    @FormUrlEncoded
    @PATCH(FETCH_USER_PROGRESS)
    suspend fun updateTotalTime(
        @Field("total_listening_time") time: Int,
    ): Response<CalibrationResponse>

    /**
     * Sends a PATCH with no body, and the reply is parsed as a bare Int.
     */
    @PATCH(UPDATE_AUDIO_COMPLETED)
    suspend fun updateCompletedAudio(
        @Path("id") id: Int,
    ): Response<Int>

    companion object {
        private const val FETCH_USER = "v1/auth/user/"
        private const val PUT_USER = "v1/auth/user/"
        private const val DELETE_USER = "v1/auth/user/"
        private const val FETCH_USER_PROGRESS = "v1/profile/"
        private const val UPDATE_AUDIO_COMPLETED = "v1/content/progress_for_audio_file/{id}/"
    }

}
