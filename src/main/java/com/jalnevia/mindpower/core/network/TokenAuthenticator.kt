/*
 * Handles OkHttp authentication challenges by either retrying the failed request with a fresh
 * access token or ending the session by clearing the DataStore. authenticate hands the response to
 * update, which first checks how many tries are already in the chain and then asks getToken for a
 * token. getToken reuses a token that another call has already refreshed, or calls the refresh
 * endpoint and saves the new token pair. update is @Synchronized, so calls on one instance run one
 * at a time and a second caller finds the token already changed.
 */
package com.jalnevia.mindpower.core.network

import android.util.Log
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.service.ApiRefreshToken
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenAuthenticator @Inject constructor(
    private val datastore: DataStoreManager,
    private val baseAPIUrl: String
): Authenticator {

    companion object {
        const val TAG = "TokenAuthenticator"
        /**
         * Once the chain holds this many responses (the first 401 plus one retried 401), update
         * clears the session instead of retrying again.
         */
        const val REPEAT_AUTH_ATTEMPTS = 2
    }

    /**
     * Returning null makes OkHttp give up and deliver the failed response, so any exception thrown
     * while refreshing or clearing also ends the retry.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        Log.i(TAG, "::authenticate(route=$route, response=$response)")
        try {
            return runBlocking {
                synchronized(this) {
                    update(response)
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.toString())
            return null
        }
    }
    @Synchronized
    private fun update(response: Response): Request? {
        // если запрос не авторизован
        if (responseCount(response) >= REPEAT_AUTH_ATTEMPTS) {
            Log.i(TAG, "datastore clear. logout ->")
            runBlocking {
                datastore.clear()
            }
            return null
        }
        // если запрос авторизован, проверяем, нужно ли обновить токен
        val requestToken: String? = response.request.header("Authorization")
        // A request sent without an Authorization header falls through to null, so anonymous calls
        // are never retried.
        if (response.request.header("Authorization") != null) {
            val newAccessToken = runBlocking {
                getToken(requestToken)
            } ?: run {
                // No new token: the session ends here without a retry that can only fail.
                Log.i(TAG, "refresh failed, datastore clear. logout ->")
                runBlocking { datastore.clear() }
                return null
            }
            // обновляем токен в запросе
            return response.request.newBuilder().run {
                // addHeader appends a value, so the old header is removed first to avoid sending
                // two Authorization values.
                this.removeHeader("Authorization")
                this.addHeader("Authorization", "Bearer $newAccessToken")
                return@run this
            }
                .build()
        }
        return null
    }

    private suspend fun getToken(requestToken: String?): String? {
        val actualToken = datastore.getAccessToken()
        // If the request carried a different token than the stored one, a refresh has already
        // happened and the stored token is returned without a network call.
        if (requestToken != "Bearer $actualToken") return actualToken // токен уже обновился

        Log.i(TAG, "refresh token...")
        val refreshToken = datastore.getRefreshToken()

        val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        // This client has only logging, with no authenticator or token interceptor, so a 401 from
        // the refresh call cannot re-enter this class.
        val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor(logging)

        val retrofitObj = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseAPIUrl)
            .client(okHttpClient.build())
            .build()

        // With no stored refresh token, tokenResponse stays null and getToken returns null, which
        // logs the user out.
        var tokenResponse = refreshToken?.let {
            retrofitObj.create(ApiRefreshToken::class.java)
                .refreshToken(it)
                .execute()
        }

        if (tokenResponse?.isSuccessful == true) {
            val tokenModel = tokenResponse.body()
            if (tokenModel != null) {
                datastore.saveTokens(tokenModel.accessToken, tokenModel.refreshToken)
                return tokenModel.accessToken // обновляем токен
            }
        }
        return null
    }

    /**
     * Counts the response itself plus each earlier response in the chain: a first 401 gives 1, and
     * a retry that fails again gives 2, which reaches REPEAT_AUTH_ATTEMPTS.
     */
    private fun responseCount(response: Response): Int {
        var repeatAuthCount = 1
        var priorResposne = response.priorResponse
        while (priorResposne != null) {
            repeatAuthCount++
            priorResposne = priorResposne.priorResponse
        }
        return repeatAuthCount
    }
}
