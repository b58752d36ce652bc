/*
 * Immutable data class for a reminder activity with a name, description, key and language; its
 * companion builds one fixed sample.
 */
package com.jalnevia.mindpower.core.model

data class ReminderActivity(
    val id: Int,
    val name: String,
    val description: String,
    val key: String,
    val language: String,
) {
    companion object {
        fun mock() = ReminderActivity(
            id = 0,
            name = "Do your meditation",
            description = "Meditate and get closer to your dream.",
            key = "123",
            language = "en-us"
        )
    }
}
