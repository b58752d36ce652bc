/*
 * Carries the server's detail text for a password reset, or null.
 */
package com.jalnevia.mindpower.core.network.response

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("detail") val detail: String?
)
