/*
 * Retrofit turns the one suspend method here into a form-encoded POST that sends its six
 * parameters as the named fields.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.response.GoogleTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Google's OAuth token exchange: the server auth code from Google sign-in gives an access token and
 * an id token. Built on its own Retrofit (see NetworkModule.provideGoogleApiService).
 */
interface GoogleApiService {

    /**
     * Returns the raw Response, so an HTTP error is not thrown; callers must check isSuccessful
     * and read the body or errorBody themselves.
     */
    @FormUrlEncoded
    @POST(GET_ACCESS_TOKEN)
    suspend fun getAccessTokenGoogle(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code") code: String,
        @Field("id_token") idToken: String,
    ): Response<GoogleTokenResponse>

    companion object {
        // Has no leading slash, so Retrofit appends it to the path of the base URL it was built
        // with.
        private const val GET_ACCESS_TOKEN = "oauth2/v4/token"
    }
}
