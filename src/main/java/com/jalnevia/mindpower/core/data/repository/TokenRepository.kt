/*
 * Exchanges the stored refresh token for a new token pair through the refresh API and writes both
 * tokens back to the data store. The HTTP call runs synchronously via execute() inside a suspend
 * function, and any exception is logged and reported as false instead of being thrown.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.service.ApiRefreshToken
import javax.inject.Inject

class TokenRepository @Inject constructor(
    private val service: ApiRefreshToken,
    private val datastore: DataStoreManager,
) {
    suspend fun refreshTokens(): Boolean {
        try {
            // Without a stored refresh token there is nothing to exchange, so the method returns
            // false before any network call.
            val refreshToken = datastore.getRefreshToken() ?: return false
            val response = service.refreshToken(refreshToken).execute().body()
            // Both tokens must be present in the body; if either is null, nothing is saved and the
            // method falls through to false.
            response?.accessToken?.let {
                response.refreshToken?.let { newRefreshToken ->
                    // put into accessToken & refreshToken Data Store Keys
                    datastore.saveTokens(it, newRefreshToken)
                    return true
                }
            }
        } catch (e: Exception) {
            // Error on refreshing stored Tokens!
            Log.e(TAG, "::refreshTokens() failed, $e")
        }
        return false
    }

    companion object {
        private val TAG = TokenRepository::class.simpleName
    }
}
