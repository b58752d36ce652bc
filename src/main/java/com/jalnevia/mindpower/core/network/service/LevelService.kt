/*
 * Fetches the full unpaged list of levels, or one level with its id filled into the {id} path
 * segment. Both calls wrap the result in a Response, so the caller checks the status.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.LevelModel
import com.jalnevia.mindpower.core.network.response.LevelsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface LevelService {

    @GET(FETCH_LEVELS)
    suspend fun fetchLevels(): Response<LevelsResponse>

    @GET(FETCH_LEVEL)
    suspend fun fetchLevel(
        @Path("id") id: Int,
    ): Response<LevelModel>

    companion object {
        private const val FETCH_LEVELS = "v2/content/levels/"
        private const val FETCH_LEVEL = "v2/content/levels/{id}/"
    }
}
