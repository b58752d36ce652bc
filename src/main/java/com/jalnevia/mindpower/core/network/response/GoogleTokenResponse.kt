package com.jalnevia.mindpower.core.network.response

/**
 * Reply of Google's token exchange; the property names are the JSON keys.
 */
data class GoogleTokenResponse(
    val access_token: String?,
    val id_token: String?,
)
