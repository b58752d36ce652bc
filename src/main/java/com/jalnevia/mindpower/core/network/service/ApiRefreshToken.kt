/*
 * Exchanges a refresh token, sent as the form field refresh, for a new TokenModel.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.TokenModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit interface for refresh token
 * */

interface ApiRefreshToken {

    /**
     * Returns a Call instead of suspending, so the caller can run it with execute() on the current
     * thread or with enqueue().
     */
    @FormUrlEncoded
    @POST(REFRESH_TOKEN)
    fun refreshToken(
        @Field("refresh") refreshToken: String,
    ): Call<TokenModel>

    companion object {
        private const val REFRESH_TOKEN = "v1/auth/token/refresh/"
    }

}
