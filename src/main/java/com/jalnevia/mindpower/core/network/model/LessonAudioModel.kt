/*
 * Holds one lesson audio item parsed from JSON by Gson, with each property bound to its JSON key
 * by SerializedName.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null, and Gson may skip the favorite default, leaving null when is_favorite is
 * absent.
 */
data class LessonAudioModel(

    @SerializedName("id")
    val id: Int,

    @SerializedName("display_name")
    val displayName: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("file")
    val fileUrl: String?,

    @SerializedName("duration")
    val duration: Long?,

    @SerializedName("has_background_music")
    val backgroundMusic: Boolean?,
    
    @SerializedName("is_favorite")
    val favorite: Boolean? = false
)
