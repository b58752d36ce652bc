/*
 * Registers a notification token with the remote service.
 */
package com.jalnevia.mindpower.core.data.repository

import com.jalnevia.mindpower.core.network.request.CreateNotificationsRequest
import com.jalnevia.mindpower.core.network.service.NotificationsService
import javax.inject.Inject

class NotificationsRepository @Inject constructor(
    private val service: NotificationsService
) {
    suspend fun createNotification(token: String) {
        // Wraps the token in a request body; any failure from the service call reaches the caller.
        service.createNotifications(CreateNotificationsRequest(token = token))
    }
}
