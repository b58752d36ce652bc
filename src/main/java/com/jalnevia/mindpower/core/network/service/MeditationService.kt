/*
 * Declares the meditation calls: paged lists and single items, for regular and for free
 * meditations on separate paths, plus a consume call. Every call returns a Response, so the caller
 * reads the status and the body.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.MeditationModel
import com.jalnevia.mindpower.core.network.response.MeditationsListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MeditationService {

    @GET(FETCH_MEDITATION_LIST)
    suspend fun fetchMeditations(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<MeditationsListResponse>

    @GET(FETCH_MEDITATION)
    suspend fun fetchMeditation(
        @Path("id") meditationId: Int,
    ): Response<MeditationModel>

    /**
     * Sends a GET to the meditation's delete/ path; only the status matters, because the body type
     * is Unit.
     */
    @GET(MEDITATION_CONSUME)
    suspend fun meditationConsume(
        @Path("id") id: Int,
    ): Response<Unit>

    /**
     * Pages with limit and offset like fetchMeditations, but on the v1 free_meditations path.
     */
    @GET(FETCH_FREE_MEDITATION_LIST)
    suspend fun fetchFreeMeditationList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<MeditationsListResponse>

    @GET(FETCH_FREE_MEDITATION)
    suspend fun fetchFreeMeditation(
        @Path("id") id: Int,
    ): Response<MeditationModel>

    companion object {
        private const val FETCH_MEDITATION = "v1/content/meditations/{id}/"
        private const val FETCH_MEDITATION_LIST = "v3/content/meditations/"
        private const val MEDITATION_CONSUME = "v1/content/meditations/{id}/delete/"
        private const val FETCH_FREE_MEDITATION_LIST = "v1/content/free_meditations/"
        private const val FETCH_FREE_MEDITATION = "v1/content/free_meditations/{id}/"
    }

}
