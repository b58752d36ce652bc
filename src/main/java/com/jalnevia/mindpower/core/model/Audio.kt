/*
 * Describes one audio track as an immutable value whose text and location fields are nullable,
 * with a fixed mock.
 */
package com.jalnevia.mindpower.core.model

data class Audio(
    val id: Int,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val localFileName: String?,
    val url: String?,
    val uri: String?,
    val duration: Long,
    val backgroundMusic: Boolean,

    val sort: Int,
    val isFavorite: Boolean = false,
) {
    companion object {
        /**
         * Every call returns the same fixed values, so two mocks compare equal and both have id 0.
         */
        fun mock() = Audio(
            id = 0,
            name = "Audio 0",
            description = "description",
            imageUrl = "",
            localFileName = null,
            url = "",
            uri = null,
            duration = 100,
            backgroundMusic = true,
            sort = 0,
            isFavorite = false
        )
    }
}
