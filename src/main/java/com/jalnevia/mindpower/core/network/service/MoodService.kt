/*
 * Fetches mood entries from the mindsets path, one page at a time, using the limit and offset
 * query parameters.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.response.MoodsListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MoodService {

    @GET(FETCH_MOODS)
    suspend fun fetchMoods(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<MoodsListResponse>

    companion object {
        private const val FETCH_MOODS = "v3/content/mindsets/"
    }

}
