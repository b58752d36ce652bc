/*
 * Registers a device for notifications by posting CreateNotificationsRequest, and removes the
 * registration with a DELETE on the same path.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.request.CreateNotificationsRequest
import com.jalnevia.mindpower.core.network.response.CreateNotificationsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

interface NotificationsService {
    @POST(CREATE_FCM_NOTIFICATIONS)
    suspend fun createNotifications(
        @Body body: CreateNotificationsRequest,
    ): Response<CreateNotificationsResponse>

    /**
     * Sends no id and no body; only the path and whatever headers the client adds go out.
     */
    @DELETE(CREATE_FCM_NOTIFICATIONS)
    suspend fun deleteNotificationsDevice(): Response<Unit>

    companion object {
        private const val CREATE_FCM_NOTIFICATIONS = "v1/notifications/devices/"
    }
}
