/*
 * Holds only the status string the server returns, null if absent.
 */
package com.jalnevia.mindpower.core.network.response

import com.google.gson.annotations.SerializedName

data class VerificationCodeResponse(
    @SerializedName("status") val status: String?
)
