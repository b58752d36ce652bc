package com.jalnevia.mindpower.core.network

import android.util.Log
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Custom [Interceptor] that adds language headers to request.
 */
class LanguageInterceptor : Interceptor {

    /**
     * Add the result of `getLanguageCode()` to [Request] headers, and as a query parameter
     * for key and theme requests.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        Log.d(TAG, "::interceptor()")

        // Read once per request, so the query parameter and both headers carry the same code.
        val languageCode = getLanguageCode()

        val request = chain.request()
        val url = if (shouldIntercept(request)) {
            request.url
                .newBuilder()
                .addQueryParameter("language", languageCode)
                .build()
        } else {
            request.url
                .newBuilder()
                .build()
        }

        val builder = request
            .newBuilder()
            .url(url)


        // Both headers go on every request, whether or not shouldIntercept matched.
        builder.addHeader("Accept-Language", languageCode)

        builder.addHeader("X-Language", languageCode)

        return chain.proceed(builder.build())
    }

    /**
     * Checks the "keys" segment first, and the "themes" segment only when that check fails;
     * a path too short to hold a checked segment does not match it.
     */
    private fun shouldIntercept(request: Request) =
        request.url.pathSegments.getOrNull(KEY_INDEX)?.contains("keys") == true ||
                request.url.pathSegments.getOrNull(THEME_INDEX)?.contains("themes") == true

    companion object {

        private const val TAG = "LanguageInterceptor"
    }
}
