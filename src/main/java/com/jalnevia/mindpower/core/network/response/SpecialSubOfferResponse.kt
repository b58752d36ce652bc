/*
 * Holds two server flags for the special offer; either is null when its key is absent.
 */
package com.jalnevia.mindpower.core.network.response

import com.google.gson.annotations.SerializedName

data class SpecialSubOfferResponse(
    @SerializedName("is_active") val isActive: Boolean?,
    @SerializedName("show_message") val showMessage: Boolean?
)
