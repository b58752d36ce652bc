/*
 * Fetches the playback parameters for one video; the id is a String filled into the {id} segment
 * of the otp path.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.VideoModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoService {

    @GET(FETCH_VIDEO_PARAMS)
    suspend fun fetchVideoParams(
        @Path("id") videoId: String,
    ): Response<VideoModel>

    companion object {
        private const val FETCH_VIDEO_PARAMS = "v2/content/video/{id}/otp/"
    }

}
