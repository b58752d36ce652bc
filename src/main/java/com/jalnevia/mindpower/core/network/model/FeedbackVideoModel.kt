/*
 * Gson fills one feedback video from the API's JSON; videoId is a string, unlike the integer id,
 * and preview_image maps to previewImage.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

data class FeedbackVideoModel(
    @SerializedName("id") val id: Int,
    @SerializedName("preview_image") val previewImage: String,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("feedback") val feedback: String,
    @SerializedName("author") val author: String,
    @SerializedName("sort") val sort: Int
)
