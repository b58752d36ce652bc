/*
 * Immutable data class for a presentation record where only id is required and every other field
 * defaults to null.
 */
package com.jalnevia.mindpower.core.model

data class Pdf(
    val id: Int,
    val presentation: String? = null,
    val presentationFile: String? = null,
    val description: String? = null,
    val author: String? = null,
) {
    companion object {
        fun mock() = Pdf(
            id = 0,
            presentation = "",
            presentationFile = "",
            description = "Presentation Title",
            author = "Jane Sample"
        )
    }
}
