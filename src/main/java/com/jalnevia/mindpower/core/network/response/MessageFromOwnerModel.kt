/*
 * Holds one message from the server: id, title, text and language, each null when its key is
 * absent.
 */
package com.jalnevia.mindpower.core.network.response

import com.google.gson.annotations.SerializedName

data class MessageFromOwnerModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("language") val language: String?
)
