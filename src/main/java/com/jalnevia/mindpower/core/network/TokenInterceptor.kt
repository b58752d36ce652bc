/*
 * Puts the stored access token on each outgoing request as a Bearer Authorization header and
 * replaces any header the caller set. With no stored token, the header is removed and the request
 * goes out without authentication.
 */
package com.jalnevia.mindpower.core.network

import android.util.Log
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(
    private val datastore: DataStoreManager
): Interceptor {
    private companion object {
        private const val TAG = "AuthInterceptor"
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        Log.d(TAG, "::interceptor()")
        val newRequest = chain.request().newBuilder()

        // runBlocking holds the OkHttp thread until the DataStore read finishes.
        val token = runBlocking {
            datastore.getAccessToken()
        }
        newRequest
            .removeHeader("Authorization")
        token?.let {
            newRequest
                .addHeader("Authorization", "Bearer $token")
        }
        return chain.proceed(newRequest.build())
    }
}
