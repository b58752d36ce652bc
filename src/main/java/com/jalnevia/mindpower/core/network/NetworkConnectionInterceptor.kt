/*
 * Stops login requests early when the device reports no network, throwing NoConnectivityException
 * before the request reaches the rest of the chain. Every other request, and any request while
 * online, passes through unchanged.
 */
package com.jalnevia.mindpower.core.network

import android.content.Context
import android.util.Log
import com.jalnevia.mindpower.core.common.utils.isNetworkAvailable
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkConnectionInterceptor(private val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Both conditions must hold. Because the exception is an IOException, the caller receives
        // it as a failure of the call.
        if (!context.isNetworkAvailable() && shouldIntercept(chain.request())) {
            Log.e(TAG, "HttpException:$NO_INTERNET_ERROR_MESSAGE ")
            throw NoConnectivityException(NO_INTERNET_ERROR_MESSAGE)
        }
        return chain.proceed(chain.request())
    }

    private fun shouldIntercept(request: Request): Boolean {
        // A path too short to hold the fourth segment does not match.
        return request.url.pathSegments.getOrNull(LOGIN_INDEX)?.contains(LOGIN) == true
    }

    companion object {
        private val TAG = NetworkConnectionInterceptor::class.simpleName
    }
}
