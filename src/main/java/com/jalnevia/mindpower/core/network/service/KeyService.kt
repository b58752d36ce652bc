/*
 * Declares the key calls: the full list, details by id, favorites for lesson audio, trailers, and
 * paged feedback messages and videos filtered by key id. Unlike the content services, favorites
 * here are added with a request body and removed by id on a separate path.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.KeyDetailsModel
import com.jalnevia.mindpower.core.network.request.AddKeyFavoriteRequest
import com.jalnevia.mindpower.core.network.response.FeedbackMessagesResponse
import com.jalnevia.mindpower.core.network.response.FeedbackVideosResponse
import com.jalnevia.mindpower.core.network.response.KeysResponse
import com.jalnevia.mindpower.core.network.response.TrailersResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface KeyService {

    @GET(FETCH_KEYS)
    suspend fun fetchKeys(): Response<KeysResponse>

    @GET(FETCH_KEY_DETAILS_BY_ID)
    suspend fun fetchKey(
        @Path("id") keyId: Int,
    ): Response<KeyDetailsModel>

    /**
     * Returns Unit, so a non-2xx reply throws; the favorite target travels in
     * AddKeyFavoriteRequest, not in the path.
     */
    @POST(ADD_KEY_FAVORITE)
    suspend fun addFavorite(
        @Body addKeyFavoriteRequest: AddKeyFavoriteRequest,
    )

    /**
     * Removes the favorite by the id filled into the {id} segment, and returns a Response so the
     * caller checks the status.
     */
    @DELETE(DELETE_KEY_FAVORITE)
    suspend fun deleteFavorite(
        @Path("id") id: Int,
    ): Response<Unit>

    @GET(FETCH_KEY_TRAILERS)
    suspend fun fetchTrailers(): Response<TrailersResponse>

    /**
     * Feedback messages and feedback videos take the same key, limit and offset query parameters;
     * they differ only in path and response type.
     */
    @GET(FETCH_FEEDBACK_MESSAGES)
    suspend fun fetchFeedbackMessages(
        @Query("key") keyId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<FeedbackMessagesResponse>

    @GET(FETCH_FEEDBACK_VIDEOS)
    suspend fun fetchFeedbackVideos(
        @Query("key") keyId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<FeedbackVideosResponse>

    companion object {
        private const val FETCH_KEYS = "v1/keys/keys/"
        private const val FETCH_KEY_DETAILS_BY_ID = "v1/keys/keys/{id}/"
        private const val ADD_KEY_FAVORITE = "v1/keys/favorites/lesson_audio"
        private const val DELETE_KEY_FAVORITE = "v1/keys/favorites/lesson_audio/{id}/"
        private const val FETCH_KEY_TRAILERS = "v1/keys/trailers/"
        private const val FETCH_FEEDBACK_MESSAGES = "v1/keys/feedback/messages/"
        private const val FETCH_FEEDBACK_VIDEOS = "v1/keys/feedback/videos/"
    }

}
