/*
 * Adds or removes a media item as a favorite through one path, with POST to add and DELETE to
 * remove. Add throws on a non-2xx status, while remove returns the Response.
 */
package com.jalnevia.mindpower.core.network.service

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface FavoriteService {

    @POST(ADD_FAVORITE)
    suspend fun addFavorite(
        @Path("id") id: Int,
    )

    @DELETE(DELETE_FAVORITE)
    suspend fun deleteFavorite(
        @Path("id") id: Int,
    ): Response<Unit>

    companion object {
        private const val ADD_FAVORITE = "v2/content/medias/{id}/favorite/"
        private const val DELETE_FAVORITE = "v2/content/medias/{id}/favorite/"
    }

}
