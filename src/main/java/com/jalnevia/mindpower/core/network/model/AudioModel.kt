/*
 * Holds one audio track parsed by Gson, with some keys renamed, for example file to fileUrl.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only sort and favorite are nullable, so callers must handle them absent; duration is a Long.
 */
data class AudioModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("file")
    val fileUrl: String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("has_background_music")
    val backgroundAMusic: Boolean,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("favorite")
    val favorite: Boolean?
)
