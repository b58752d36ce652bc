/*
 * Fetches all kinds in one unpaged request, or a single kind with its id filled into {id}. Both
 * calls return a Response, so the caller checks the status.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.KindModel
import com.jalnevia.mindpower.core.network.response.KindsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface KindService {
    @GET(FETCH_KINDS)
    suspend fun fetchKinds(): Response<KindsResponse>

    @GET(FETCH_KIND)
    suspend fun fetchKind(
        @Path("id") id: Int,
    ): Response<KindModel>

    companion object {
        private const val FETCH_KINDS = "v2/content/kinds/"
        private const val FETCH_KIND = "v2/content/kinds/{id}/"
    }
}
