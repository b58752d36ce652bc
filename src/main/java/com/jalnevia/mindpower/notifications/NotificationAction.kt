/*
 * Pairs an action kind (in-app route, URL or cancel) with its payload string.
 */
package com.jalnevia.mindpower.notifications

data class NotificationAction(
    val type: Type,
    val data: String
) {
    @Suppress("KDocMissingDocumentation")
    enum class Type {
        IN_APP,
        URL,
        CANCEL
    }
}
