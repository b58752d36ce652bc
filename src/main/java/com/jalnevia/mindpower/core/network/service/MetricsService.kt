/*
 * Reports the listening time for one meditation as a form-encoded POST; it returns Unit, so a
 * non-2xx reply throws.
 */
package com.jalnevia.mindpower.core.network.service

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MetricsService {

    @FormUrlEncoded
    @POST(POST_MEDIA_STATS)
    suspend fun postMediaStats(
        @Field("listening_time") time: Int,
        @Field("meditation") id: Int,
    )

    companion object {
        private const val POST_MEDIA_STATS = "v1/metrics/mediastats/"
    }

}
