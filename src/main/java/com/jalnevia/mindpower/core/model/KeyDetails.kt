/*
 * Holds the full detail view of a key: the key itself, its texts, optional page URLs, its modules
 * and lessons, and optional feedback and video preview data.
 */
package com.jalnevia.mindpower.core.model

data class KeyDetails(
    val keyItem: Key,
    val passed: String,
    val description: String,
    val descriptionPageUrl: String?,
    val paymentPageUrl: String?,
    val modules: List<Module>?  = null,
    val moduleItems: List<Lesson>? = null,
    val feedbackDescription: String? = null,
    val feedbackCounter: Int? = null,
    val videoImagePreview: String? = null,

){
    companion object{
        fun mock(): KeyDetails {
            val key = Key.mock()
            val modules = listOf(Module.mock(), Module.mock1())
            val moduleItems = listOf(Lesson.mock(), Lesson.mock1())

            // Among the optional fields only modules and moduleItems are set here, so
            // feedbackDescription, feedbackCounter and videoImagePreview stay null from their
            // defaults.
            return KeyDetails(
                keyItem = key,
                passed = "",
                description = "",
                descriptionPageUrl = "https://google.com",
                paymentPageUrl = "https://google.com",
                modules = modules,
                moduleItems = moduleItems
            )
        }
    }
}
