/*
 * Streams a file from a URL the caller passes; because of Streaming the body is not buffered, so
 * the caller must read it and close it.
 */
package com.jalnevia.mindpower.core.network.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileService {

    @Streaming
    @GET
    suspend fun downloadFileWithUrl(
        @Url url: String,
    ): Response<ResponseBody>

}
