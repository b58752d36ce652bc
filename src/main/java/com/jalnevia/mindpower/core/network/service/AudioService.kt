/*
 * Declares one paged GET that lists the audio files of a media id, sent as the media query
 * parameter with limit and offset.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.response.AudioResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AudioService {

    @GET(FETCH_AUDIO_FROM_MEDIA_ID)
    suspend fun fetchAudiosFromMediaId(
        @Query("media") mediaId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<AudioResponse>

    companion object {
        private const val FETCH_AUDIO_FROM_MEDIA_ID = "v2/content/audiofiles/"
    }
}
