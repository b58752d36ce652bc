/*
 * Gson fills one feedback message, with avatar, text and a sort integer, from the API's JSON.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

data class FeedbackMessageModel(
    @SerializedName("id") val id: Int,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("message") val message: String,
    @SerializedName("sort") val sort: Int
)
