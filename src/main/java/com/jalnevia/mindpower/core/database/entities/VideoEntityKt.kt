/*
 * Maps a cached video row to the Video model.
 */
@file:JvmName("VideoEntityKt")

package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Video

/**
 * Defined on a nullable receiver, so a missing row yields null instead of a Video.
 */
fun VideoEntity?.asExternalModel() = this?.let {
    Video(
        videoId = it.videoId,
        playbackInfo = it.playbackInfo,
        otp = it.otp
    )
}
