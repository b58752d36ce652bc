package com.ralronia.aegis.core.config

import java.io.Serializable

/** A player configuration: its id, theme and options (none when the meta gave no config). */
class PlayerConfig(
    val id: String? = null,
    val theme: String? = null,
    val options: PlayerOptions? = null
) : Serializable {

    /** The features the options switch on; all off when there are no options. */
    class FeatureConfig(
        private val rememberQuality: Boolean,
        private val rememberCaption: Boolean,
        private val autoResume: Boolean
    ) : Serializable {
        fun getRememberQuality(): Boolean = rememberQuality
        fun isRememberCaption(): Boolean = rememberCaption
        fun getAutoResume(): Boolean = autoResume
    }

    fun getFeatureConfig(): FeatureConfig = FeatureConfig(
        options?.conserveQualityAcrossSession == true,
        options?.conserveSelectedCaptionLanguage == true,
        options?.enableAutoResumeLocal == true
    )

    fun build(): PlayerOptions? = options
}
